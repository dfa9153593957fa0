/*
 * Account screen that shows the signed-in user's own beneficiary and the account's beneficiary
 * list, with a settings entry in the options menu. The constructor sets up a lazily created
 * AccountViewModel held in this fragment's own ViewModelStore, reached through OwnerProducer and
 * ViewModelStoreProducer. onCreateView inflates the binding, starts the beneficiary load tied to
 * the fragment lifecycle and observes the resulting list. Each delivered list is searched for the
 * entry whose user reference matches the one in the settings repository, and the binding must be
 * stored in onCreateView before getBinding is called.
 */
package com.bravelix.flows.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;

import app.databinding.AccountFragmentBinding;

import account.navigation.AccountFragmentDirections;

import com.bravelix.common.models.Beneficiary;
import com.bravelix.flows.NavVisibleFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import ke.co.mtiba.member.R;

import kotlin.Lazy;

public final class AccountFragment extends NavVisibleFragment {
    /**
     * Built on the first getValue call, so no view model exists until getViewModel is first used.
     */
    private final Lazy viewModel;

    public AccountFragment() {
        super(R.layout.account_fragment);
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // A null factory producer makes the lazy use the fragment's default ViewModelProvider
        // factory, with creation extras read from the fragment when the view model is first built.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    private final AccountFragmentBinding getBinding() {
        AccountFragmentBinding binding = (AccountFragmentBinding) getViewBinding();
        // Throws NullPointerException if called before onCreateView has stored a binding.
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final AccountViewModel getViewModel() {
        return (AccountViewModel) viewModel.getValue();
    }

    // Shows the beneficiary that belongs to the signed-in user, or none if there is no match.
    private static final void bindCurrentBeneficiary(AccountFragment fragment, List beneficiaries) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        AccountFragmentBinding binding = fragment.getBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(beneficiaries, "beneficiaries");
        // Linear search for the first beneficiary whose user reference equals the repository's;
        // areEqual also treats two nulls as equal. With refs [A, B, C] and user B the loop stops
        // at B; with no hit or an empty list it ends with match null.
        Iterator iterator = beneficiaries.iterator();
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(((Beneficiary)match).getUserRef(), fragment.getDomainSettingRepository().getUserRef()));
        binding.setBeneficiary((Beneficiary)match);
        // The other beneficiaries of the account are listed as family members.
        binding.setBeneficiaries(beneficiaries);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.account_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        setViewBinding(AccountFragmentBinding.inflate(inflater, container, false));
        AccountViewModel viewModel = getViewModel();
        Lifecycle lifecycle = getLifecycle();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Runs on every onCreateView, so coming back to this screen starts a fresh fetch; the
        // disposables are bound to the fragment lifecycle, not the view's.
        viewModel.loadBeneficiaries(lifecycle);
        getBinding().title.setText(getString(R.string.my_account));
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, and
        // LiveData hands each new observer the latest list at once.
        getViewModel().getBeneficiaries().observe(getViewLifecycleOwner(), (list) -> {
            AccountFragment.bindCurrentBeneficiary(this, list);
        });
        // Without this call onCreateOptionsMenu is not invoked and the settings item never
        // appears.
        setHasOptionsMenu(true);
        View root = getBinding().getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.navigation_settings) {
            androidx.navigation.fragment.FragmentKt.findNavController(this)
            .navigate(
                AccountFragmentDirections.companion.toSettings()
            );
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
