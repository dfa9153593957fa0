package com.bravelix.flows.account;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;

import app.domain.usecase.BeneficiariesCallback;
import app.domain.usecase.BeneficiariesUseCase;

import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.flows.ViewModelWithState;

import java.util.List;

import jb.m_2;

/**
 * Holds every beneficiary of the account. A failed load shows its message through the shared text
 * state.
 */
public final class AccountViewModel extends ViewModelWithState implements BeneficiariesCallback {
    private final g0_2<List<Beneficiary>> mutableBeneficiaries;
    private final LiveData<List<Beneficiary>> beneficiaries;
    private final BeneficiariesUseCase findBeneficiariesUseCase;

    public AccountViewModel(BeneficiariesUseCase findBeneficiariesUseCase) {
        super();
        m_2.e(findBeneficiariesUseCase, "findBeneficiariesUseCase");
        this.findBeneficiariesUseCase = findBeneficiariesUseCase;
        g0_2<List<Beneficiary>> mutableBeneficiaries = new g0_2<>();
        this.mutableBeneficiaries = mutableBeneficiaries;
        // The same object is handed out only as LiveData, so only this class can push new lists.
        beneficiaries = mutableBeneficiaries;
    }

    @Override
    public void onBeneficiariesLoaded(List<Beneficiary> beneficiaries) {
        m_2.e(beneficiaries, "beneficiaries");
        mutableBeneficiaries.l(beneficiaries);
    }

    @Override
    public void onError(BravelixException.BravelixError error) {
        m_2.e(error, "error");
        // On failure the last list stays in place; only the text state changes.
        getMutableText().l(error.getMessage());
    }

    public final LiveData<List<Beneficiary>> getBeneficiaries() {
        return beneficiaries;
    }

    public final void loadBeneficiaries(Lifecycle lifecycle) {
        m_2.e(lifecycle, "lifecycle");
        // The disposables are bound to the caller's lifecycle before the fetch registers with
        // them.
        getDisposables().bindTo(lifecycle);
        findBeneficiariesUseCase.fetchBeneficiaries(
            this, this.getDisposables()
        );
    }

}
