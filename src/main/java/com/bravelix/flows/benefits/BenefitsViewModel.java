/*
 * Backs the benefits screen: lists the user's accounts, loads the primary beneficiary and tops up
 * an account. initialize binds the inherited disposables to a lifecycle and starts the accounts
 * and beneficiary fetches back to back without waiting, so their results arrive independently.
 * topUp binds again and passes this view model as the TopUpCallback, so top-up outcomes reach
 * onTopUpCompleted and onError. Accounts errors, and beneficiary and top-up errors other than 404,
 * are posted to the inherited text LiveData; every value is posted, so callbacks may come from any
 * thread.
 */
package com.bravelix.flows.benefits;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.domain.usecase.AccountsByProgramCallback;
import usecase.AccountsUseCase;
import app.domain.usecase.BeneficiaryCallback;
import app.domain.usecase.BeneficiaryUseCase;
import app.domain.usecase.TopUpCallback;
import app.domain.usecase.TopUpUseCase;

import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Account;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.flows.ViewModelWithState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.NumberExtensions;

public final class BenefitsViewModel extends ViewModelWithState implements TopUpCallback {
    private final AccountsUseCase getAccountsUseCase;
    private final TopUpUseCase topUpAccountUseCase;
    private final MutableLiveData<List<Account>> mutableAccounts;
    private final LiveData<List<Account>> accounts;
    /**
     * Only ever set to true; LiveData replays the latest value, so an observer attached after a
     * success sees true again.
     */
    private final MutableLiveData<Boolean> mutableTopUpSuccess;
    private final LiveData<Boolean> topUpSuccess;
    private final MutableLiveData<Beneficiary> mutablePrimaryBeneficiary;
    private final LiveData<Beneficiary> primaryBeneficiary;
    private final BeneficiaryUseCase getPrimaryBeneficiaryUseCase;

    public BenefitsViewModel(final BeneficiaryUseCase getPrimaryBeneficiaryUseCase, final TopUpUseCase topUpAccountUseCase, final AccountsUseCase getAccountsUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getPrimaryBeneficiaryUseCase, "getPrimaryBeneficiaryUseCase");
        Intrinsics.checkNotNullParameter(topUpAccountUseCase, "topUpAccountUseCase");
        Intrinsics.checkNotNullParameter(getAccountsUseCase, "getAccountsUseCase");
        this.getPrimaryBeneficiaryUseCase = getPrimaryBeneficiaryUseCase;
        this.topUpAccountUseCase = topUpAccountUseCase;
        this.getAccountsUseCase = getAccountsUseCase;
        final MutableLiveData<List<Account>> mutableAccounts = new MutableLiveData<>();
        this.mutableAccounts = mutableAccounts;
        this.accounts = mutableAccounts;
        final MutableLiveData<Boolean> mutableTopUpSuccess = new MutableLiveData<>();
        this.mutableTopUpSuccess = mutableTopUpSuccess;
        this.topUpSuccess = mutableTopUpSuccess;
        final MutableLiveData<Beneficiary> mutablePrimaryBeneficiary = new MutableLiveData<>();
        this.mutablePrimaryBeneficiary = mutablePrimaryBeneficiary;
        this.primaryBeneficiary = mutablePrimaryBeneficiary;
    }

    /**
     * Static accessors let the anonymous callbacks reach private LiveData and the inherited error
     * text.
     */
    public static final MutableLiveData getMutableAccounts(final BenefitsViewModel viewModel) {
        return viewModel.mutableAccounts;
    }

    public static final MutableLiveData getMutablePrimaryBeneficiary(final BenefitsViewModel viewModel) {
        return viewModel.mutablePrimaryBeneficiary;
    }

    public static final MutableLiveData getErrors(final BenefitsViewModel viewModel) {
        return viewModel.getMutableText();
    }

    private void loadAccounts() {
        // Default-argument helper: mask 1 leaves the first argument at its default value.
        AccountsUseCase.DefaultImpls.fetchAccounts$default(this.getAccountsUseCase, null, new AccountsByProgramCallback() {
            // Posts the full list; an error here posts its message with no code filter, unlike the
            // beneficiary and top-up paths.
            @Override
            public void onAccountsLoaded(final List<Account> accounts) {
                Intrinsics.checkNotNullParameter(accounts, "accounts");
                getMutableAccounts(BenefitsViewModel.this).postValue(accounts);
            }

            @Override
            public void onError(final BravelixException.BravelixError bravelixError) {
                Intrinsics.checkNotNullParameter(bravelixError, "error");
                getErrors(BenefitsViewModel.this).postValue(bravelixError.getMessage());
            }
        }, this.getDisposables(), 1, null);
    }

    private void loadPrimaryBeneficiary() {
        this.getPrimaryBeneficiaryUseCase.fetchBeneficiary(new BeneficiaryCallback() {
            @Override
            public void onBeneficiaryLoaded(final Beneficiary beneficiary) {
                // A null beneficiary is ignored and any earlier value stays.
                if (beneficiary != null) {
                    getMutablePrimaryBeneficiary(BenefitsViewModel.this).postValue(beneficiary);
                }
            }

            @Override
            public void onError(final BravelixException.BravelixError bravelixError) {
                Intrinsics.checkNotNullParameter(bravelixError, "error");
                final Integer code = bravelixError.getCode();
                // A 404 is dropped, so having no primary beneficiary shows no error; a null code
                // or, say, 500 posts the message.
                if (code == null || code != 404) {
                    getErrors(BenefitsViewModel.this).postValue(bravelixError.getMessage());
                }
            }
        }, this.getDisposables());
    }

    @Override
    public void onTopUpCompleted() {
        this.mutableTopUpSuccess.postValue(true);
    }

    @Override
    public void onError(final BravelixException.BravelixError bravelixError) {
        Intrinsics.checkNotNullParameter(bravelixError, "error");
        final Integer code = bravelixError.getCode();
        if (code == null || code != 404) {
            this.getMutableText().postValue(bravelixError.getMessage());
        }
    }

    public final LiveData<List<Account>> getAccounts() {
        return this.accounts;
    }

    public final LiveData<Beneficiary> getPrimaryBeneficiary() {
        return this.primaryBeneficiary;
    }

    public final LiveData<Boolean> getTopUpSuccess() {
        return this.topUpSuccess;
    }

    public final void initialize(final Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.getDisposables().bindTo(lifecycle);
        // The two fetches are started one after the other and neither depends on the other's
        // result.
        this.loadAccounts();
        this.loadPrimaryBeneficiary();
    }

    /**
     * accountId may be null. NumberExtensions.orZero turns it into the int the use case takes. amount is
     * passed through without checks.
     */
    public final void topUp(final String phoneNumber, final float amount, final Integer accountId, final Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // Binds the disposables to the caller's lifecycle again before starting the top-up with
        // those same disposables.
        this.getDisposables().bindTo(lifecycle);
        // The use case takes amount first, then phone number, then the account id, which is 0 when
        // accountId is null.
        this.topUpAccountUseCase.topUpAccount(amount, phoneNumber, NumberExtensions.orZero(accountId), this.getDisposables(), this);
    }
}
