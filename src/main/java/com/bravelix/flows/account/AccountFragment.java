package com.bravelix.flows.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;
import androidx.lifecycle.Lifecycle;

import databinding.AccountFragmentBinding;

import account.navigation.AccountFragmentDirections;

import com.bravelix.common.models.Beneficiary;
import com.bravelix.flows.NavVisibleFragment;

import java.util.Iterator;
import java.util.List;

import jb.x_2;

import ke.co.mtiba.member.R;

import ya.h_2;

/**
 * Shows the signed-in user's own beneficiary record from the account's beneficiary list, and opens
 * settings from the options menu.
 */
public final class AccountFragment extends NavVisibleFragment {
    private final h_2 viewModel;

    public AccountFragment() {
        super(R.layout.account_fragment);
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // The store comes from this fragment through OwnerProducer, so the AccountViewModel lasts
        // as long as this fragment, not as long as its activity.
        viewModel = a0_2.a(this, x_2.b(AccountViewModel.class), new ViewModelStoreProducer(ownerProducer), null);
    }

    /**
     * Valid only after onCreateView has set the view binding.
     */
    private final AccountFragmentBinding getBinding() {
        AccountFragmentBinding binding = (AccountFragmentBinding) getViewBinding();
        jb.m_2.c(binding);
        return binding;
    }

    private final AccountViewModel getViewModel() {
        return (AccountViewModel) viewModel.getValue();
    }

    // Shows the beneficiary that belongs to the signed-in user, or none if there is no match.
    private static final void bindCurrentBeneficiary(AccountFragment this$0, List beneficiaries) {
        jb.m_2.e(this$0, "this$0");
        AccountFragmentBinding binding = this$0.getBinding();
        jb.m_2.d(beneficiaries, "beneficiaries");
        Iterator iterator = beneficiaries.iterator();
        Object obj;
        // Takes the first beneficiary whose user ref matches, so duplicates after it are ignored.
        // An empty list or no match binds null.
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
        } while (!jb.m_2.a(((Beneficiary)obj).getUserRef(), this$0.getSettings().getUserRef()));
        binding.setBeneficiary((Beneficiary)obj);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        jb.m_2.e(menu, "menu");
        jb.m_2.e(inflater, "inflater");
        inflater.inflate(R.menu.account_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        jb.m_2.e(inflater, "inflater");
        // The binding has to be set before any getBinding call below.
        setViewBinding(AccountFragmentBinding.inflate(inflater, container, false));
        AccountViewModel viewModel = getViewModel();
        Lifecycle lifecycle = getLifecycle();
        jb.m_2.d(lifecycle, "lifecycle");
        // This runs on every onCreateView, so a recreated view fetches the list again. The
        // disposables follow the fragment lifecycle, not the view lifecycle.
        viewModel.loadBeneficiaries(lifecycle);
        getBinding().title.setText(getString(R.string.my_account));
        // Observing with the view lifecycle owner drops this observer when the view is destroyed,
        // so recreating the view does not stack observers.
        getViewModel().getBeneficiaries().observe(getViewLifecycleOwner(), (list) -> {
            AccountFragment.bindCurrentBeneficiary(this, list);
        });
        // Without this, onCreateOptionsMenu is never called and the settings item never appears.
        setHasOptionsMenu(true);
        View root = getBinding().getRoot();
        jb.m_2.d(root, "binding.root");
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        jb.m_2.e(item, "item");
        if (item.getItemId() == R.id.navigation_settings) {
            androidx.navigation.fragment.a_2.a(this)
            .s(
                AccountFragmentDirections.Companion.actionToSettings()
            );
            return true;
        }
        // Every item other than settings goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
