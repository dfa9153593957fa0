/*
 * Fetches one coverage balance through the use case and exposes it as read-only LiveData. On
 * failure, the error message goes to the text LiveData inherited from ViewModelWithState instead.
 * The use case gets the inherited disposables container, and observeLifecycle binds that container
 * to a lifecycle.
 */
package com.bravelix.flows.benefits.insurance;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravelix.common.BravelixException;
import com.bravelix.common.models.BeneficiaryBalance;
import com.bravelix.flows.ViewModelWithState;

import app.domain.usecase.CoverageCallback;
import app.domain.usecase.CoverageUseCase;

public final class CoverDetailViewModel extends ViewModelWithState {

    private final CoverageUseCase coverBalanceUseCase;
    private final MutableLiveData<BeneficiaryBalance> mutableBalance;
    /**
     * Same object as mutableBalance, typed as LiveData so observers can read the balance but not
     * set it.
     */
    private final LiveData<BeneficiaryBalance> balance;

    public CoverDetailViewModel(final CoverageUseCase getCoverBalanceUseCase) {
        super();
        this.coverBalanceUseCase = getCoverBalanceUseCase;
        this.mutableBalance = new MutableLiveData<>();
        this.balance = mutableBalance;
    }

    public void loadBalance(final long beneficiaryId, final long coverageId) {
        // Each call starts its own fetch, so the balance LiveData holds whichever result was
        // posted last; postValue lets the callbacks run on any thread.
        coverBalanceUseCase.fetchCoverage(beneficiaryId, coverageId, getDisposables(), new CoverageCallback() {
            @Override public void onBalanceLoaded(final BeneficiaryBalance balance) {
                mutableBalance.postValue(balance);
            }

            @Override public void onError(final BravelixException.BravelixError error) {
                getMutableText().postValue(error.getErrorMessage());
            }
        });
    }

    public LiveData<BeneficiaryBalance> getBalance() {
        return balance;
    }

    /**
     * Ties the disposables handed to fetchCoverage to the given lifecycle.
     */
    public void observeLifecycle(final Lifecycle lifecycle) {
        getDisposables().bindTo(lifecycle);
    }
}
