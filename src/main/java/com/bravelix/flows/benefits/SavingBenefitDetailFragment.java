/*
 * Shows one savings account: its balance with currency, the program name, a save button and a list
 * of transactions. onCreateView sets the binding, subscribes to the account and error text streams
 * of the fragment-scoped BenefitDetailViewModel, asks it to load details for the account id from
 * the arguments, and then attaches an adapter that observes the transactions stream. Each account
 * update rewrites the balance and, when a program is present, the title and the button's click
 * target. Tapping save navigates to the save screen with this screen's phone number and the
 * program's payment account ref and name. The spinner is hidden by an error or by the first
 * transactions delivery.
 */
package com.bravelix.flows.benefits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemSavingsBinding;
import app.databinding.SavingBenefitFragmentBinding;

import com.bravelix.common.models.Account;
import com.bravelix.common.models.CountryEnum;
import com.bravelix.common.models.Program;
import com.bravelix.common.models.Transaction;
import com.bravelix.flows.SecondaryNavFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import ke.co.mtiba.member.R;

import app.util.NumberExtensions;
import utils.ViewExtensions;

import navigation.SavingBenefitDetailFragmentArgs;
import navigation.SavingBenefitDetailFragmentDirections;

public final class SavingBenefitDetailFragment extends SecondaryNavFragment {
    /**
     * Resolved on the first getViewModel call, using this fragment's own ViewModelStore through
     * the owner and store producers.
     */
    private final Lazy viewModelLazy;
    private final NavArgsLazy argsLazy;

    public SavingBenefitDetailFragment() {
        super(R.layout.fragment_saving_benefit);
        SavingBenefitDetailOwnerProvider ownerProducer = new SavingBenefitDetailOwnerProvider(this);
        SavingBenefitDetailViewModelStoreProvider viewModelStoreProducer = new SavingBenefitDetailViewModelStoreProvider(ownerProducer);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BenefitDetailViewModel.class), viewModelStoreProducer, this::getDefaultViewModelCreationExtras, null);
        this.argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SavingBenefitDetailFragmentArgs.class), new SavingBenefitDetailArgsProvider(this));
    }

    private final BenefitDetailViewModel getViewModel() {
        return (BenefitDetailViewModel) viewModelLazy.getValue();
    }

    private final SavingBenefitFragmentBinding getBinding() {
        return (SavingBenefitFragmentBinding) getViewBinding();
    }

    private final void observeData() {
        // Both observers use the view lifecycle owner, so they end with the view and are
        // registered again on each onCreateView.
        getViewModel().getAccount().observe(getViewLifecycleOwner(), this::bindAccount);
        getViewModel().getText().observe(getViewLifecycleOwner(), this::showError);
    }

    private void bindAccount(Account account) {
        String code = getDomainSettingRepository().getCountryCode();
        // String.format uses the device's default locale, so a balance of 1250.5 shows as "S
        // 1250.50" for currency S in many locales but may use a comma as the separator elsewhere.
        this.getBinding().balanceText.setText(String.format("%s %.2f", CountryEnum.Companion.currencyFromCode(code == null ? "" : code), account.getBalance()));
        Program program = account.getProgram();

        // When the account has no program, the title, button text and listener keep whatever an
        // earlier update set.
        if (program != null) {
            getBinding().saveButton.setText(getString(R.string.save_into, program.getName()));
            String name = program.getName();
            getBinding().titleText.setText(name != null ? name : "");
            // The listener captures this program; each later account with a program replaces it.
            getBinding().saveButton.setOnClickListener(v -> onProgramClicked(program, v));
        }
    }

    /**
     * Builds the save-screen directions from three sources: the phone number from these arguments
     * and the program's payment account ref and name.
     */
    private void onProgramClicked(Program program, View view) {
        String name = program.getName();
        // The save screen gets the phone from these args, the payment account ref (zero when
        // missing), and the name or an empty string.
        NavDirections action = SavingBenefitDetailFragmentDirections.factory.actionToSave(
            getArgs().getPhoneNumber(),
            NumberExtensions.orZero(program.getPaymentAccountRef()),
            name == null ? "" : name
        );

        NavController navController = FragmentKt.findNavController(SavingBenefitDetailFragment.this);
        navController.navigate(action);
    }

    private void showError(String message) {
        // Only the spinner is hidden; the transaction list and empty-state views keep their
        // current state.
        SavingBenefitDetailFragment.this.showMessage(message);
        ViewExtensions.hide(getBinding().progressBar);
    }

    /**
     * Inner class so it can reach the fragment's view lifecycle owner and binding; it must be
     * created while the fragment's view exists.
     */
    public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
        /**
         * The adapter's own list, replaced wholesale on every delivery rather than updated item by
         * item.
         */
        private final ArrayList<Transaction> transactions;

        public TransactionAdapter(LiveData<List<Transaction>> transactionsLd) {
            this.transactions = new ArrayList<>();
            transactionsLd.observe(getViewLifecycleOwner(), this::onTransactionsChanged);
        }

        private void onTransactionsChanged(List<Transaction> transactions) {
            this.transactions.clear();
            this.transactions.addAll(transactions);
            // notifyDataSetChanged redraws every row, since no per-item diff is computed.
            this.notifyDataSetChanged();
            // The spinner is hidden on any delivery, including an empty list.
            ViewExtensions.hide(SavingBenefitDetailFragment.this.getBinding().progressBar);

            // An empty list shows the empty-state text and image; a list with items hides them.
            if (transactions.isEmpty()) {
                ViewExtensions.show(SavingBenefitDetailFragment.this.getBinding().emptyStateText);
                ViewExtensions.show(SavingBenefitDetailFragment.this.getBinding().emptyStateImage);
            } else {
                ViewExtensions.hide(SavingBenefitDetailFragment.this.getBinding().emptyStateText);
                ViewExtensions.hide(SavingBenefitDetailFragment.this.getBinding().emptyStateImage);
            }
        }

        @Override
        public void onBindViewHolder(TransactionViewHolder viewHolder, int position) {
            Transaction transaction = this.transactions.get(position);
            viewHolder.bind(transaction);
        }

        @Override
        public int getItemCount() {
            return this.transactions.size();
        }

        @Override
        public TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToParent is false because RecyclerView adds each row to itself.
            ListItemSavingsBinding listItemBinding = ListItemSavingsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new TransactionViewHolder(listItemBinding);
        }

        public final class TransactionViewHolder extends RecyclerView.ViewHolder {
            private final ListItemSavingsBinding binding;

            public TransactionViewHolder(ListItemSavingsBinding listItem) {
                super(listItem.getRoot());
                this.binding = listItem;
            }

            public final void bind(Transaction transaction) {
                // executePendingBindings applies the new transaction at once, so a recycled row
                // does not briefly show its previous data.
                this.binding.setTransaction(transaction);
                this.binding.executePendingBindings();
            }
        }
    }

    private SavingBenefitDetailFragmentArgs getArgs() {
        return (SavingBenefitDetailFragmentArgs) argsLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBinding(SavingBenefitFragmentBinding.inflate(inflater, container, false));

        // Observers are registered before loading starts, so the first account and error values
        // reach this view.
        observeData();

        BenefitDetailViewModel viewModel = getViewModel();
        Lifecycle lifecycle = getLifecycle();
        // Reading the account id is the first argument access here, so missing arguments throw
        // during view creation.
        viewModel.loadDetails(lifecycle, getArgs().getAccountId(), false);

        // A new adapter is created for each new view, and it subscribes to transactions through
        // the current view lifecycle.
        TransactionAdapter adapter = new TransactionAdapter(getViewModel().getTransactions());
        getBinding().savingsList.setAdapter(adapter);

        return getBinding().getRoot();
    }
}
