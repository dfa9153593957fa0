/*
 * Loads the primary beneficiary through a use case and exposes it as read-only LiveData. As the
 * use case's callback, a success posts the beneficiary and a failure posts the error message into
 * the inherited text LiveData. start must be called first, to bind the disposables to a lifecycle
 * and begin the fetch.
 */
package com.bravelix.flows.setup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.flows.ViewModelWithState;

import app.domain.usecase.BeneficiaryCallback;
import app.domain.usecase.BeneficiaryUseCase;

public final class SetupViewModel extends ViewModelWithState implements BeneficiaryCallback {
   private final BeneficiaryUseCase primaryBeneficiaryUseCase;
   private final MutableLiveData<Beneficiary> beneficiaryData;
   /**
    * Observers get this read-only view of beneficiaryData, so only the callback can set values.
    */
   private final LiveData<Beneficiary> beneficiary;

   public SetupViewModel(BeneficiaryUseCase getPrimaryBeneficiaryUseCase) {
      super();
      this.primaryBeneficiaryUseCase = getPrimaryBeneficiaryUseCase;
      this.beneficiaryData = new MutableLiveData<>();
      this.beneficiary = this.beneficiaryData;
   }

   @Override
   public void onBeneficiaryLoaded(Beneficiary beneficiary) {
      // postValue posts the value to the main thread, so the callback may arrive on any thread.
      this.beneficiaryData.postValue(beneficiary);
   }

   @Override
   public void onError(BravelixException.BravelixError error) {
      // The error text reaches the UI through ViewModelWithState's mutable text. postValue lets
      // this run from a background thread.
      this.getMutableText().postValue(error.getMessage());
   }

   public final LiveData<Beneficiary> getBeneficiary() {
      return this.beneficiary;
   }

   public final void start(Lifecycle lifecycle) {
      // The binding comes before the fetch, so the fetch's subscriptions land in disposables
      // already tied to the lifecycle.
      this.getDisposables().bindTo(lifecycle);
      this.primaryBeneficiaryUseCase.fetchBeneficiary(this, this.getDisposables());
   }
}
