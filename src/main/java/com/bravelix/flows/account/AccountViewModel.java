/*
 * Loads the account's beneficiaries through the use case and publishes them as read-only LiveData,
 * acting as its own callback. A successful load posts the list, and a failure posts the error
 * message to the text LiveData inherited from ViewModelWithState.
 */
package com.bravelix.flows.account;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.domain.usecase.BeneficiariesCallback;
import app.domain.usecase.BeneficiariesUseCase;

import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.flows.ViewModelWithState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewModel extends ViewModelWithState implements BeneficiariesCallback {
    private final MutableLiveData<List<Beneficiary>> mutableBeneficiaries;
    private final LiveData<List<Beneficiary>> beneficiaries;
    private final BeneficiariesUseCase findBeneficiariesUseCase;

    public AccountViewModel(BeneficiariesUseCase findBeneficiariesUseCase) {
        super();
        Intrinsics.checkNotNullParameter(findBeneficiariesUseCase, "findBeneficiariesUseCase");
        this.findBeneficiariesUseCase = findBeneficiariesUseCase;
        MutableLiveData<List<Beneficiary>> mutableBeneficiaries = new MutableLiveData<>();
        this.mutableBeneficiaries = mutableBeneficiaries;
        beneficiaries = mutableBeneficiaries;
    }

    @Override
    public void onBeneficiariesLoaded(List<Beneficiary> beneficiaries) {
        Intrinsics.checkNotNullParameter(beneficiaries, "beneficiaries");
        // postValue may be called from any thread; if several posts arrive before the main thread
        // runs, only the last list is delivered.
        mutableBeneficiaries.postValue(beneficiaries);
    }

    @Override
    public void onError(BravelixException.BravelixError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        getMutableText().postValue(error.getMessage());
    }

    public final LiveData<List<Beneficiary>> getBeneficiaries() {
        return beneficiaries;
    }

    public final void loadBeneficiaries(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        getDisposables().bindTo(lifecycle);
        // Passes this view model as the callback, so results arrive in onBeneficiariesLoaded or
        // onError.
        findBeneficiariesUseCase.fetchBeneficiaries(
            this, this.getDisposables()
        );
    }

}
