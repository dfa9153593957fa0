/*
 * Sends a PIN change through the use case and is its own callback. Success posts true to
 * pinChanged; an error posts its message to the inherited text LiveData. The use case gets the
 * inherited disposables, which observeLifecycle binds to a lifecycle.
 */
package com.bravelix.flows.changepin;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravelix.common.BravelixException;
import com.bravelix.common.models.ChangePinRequest;
import com.bravelix.flows.ViewModelWithState;

import app.domain.usecase.ChangePinCallback;
import app.domain.usecase.ChangePinUseCase;

public final class ChangePinViewModel extends ViewModelWithState implements ChangePinCallback {

    private final ChangePinUseCase changePinUseCase;
    private final MutableLiveData<Boolean> pinChanged;
    /**
     * Read-only view of pinChanged for observers.
     */
    private final LiveData<Boolean> pinChangedResult;

    public ChangePinViewModel(final ChangePinUseCase changePinUseCase) {
        super();
        this.changePinUseCase = changePinUseCase;
        this.pinChanged = new MutableLiveData<>();
        this.pinChangedResult = pinChanged;
    }

    public void submitPinChange(final ChangePinRequest changePinRequest) {
        changePinUseCase.changePin(changePinRequest, getDisposables(), this);
    }

    @Override
    public void onPinChanged() {
        // Only true is ever posted; postValue lets the use case call back from any thread.
        pinChanged.postValue(true);
    }

    @Override
    public void onError(final BravelixException.BravelixError error) {
        getMutableText().postValue(error.getErrorMessage());
    }

    public LiveData<Boolean> getPinChanged() {
        return pinChangedResult;
    }

    public void observeLifecycle(final Lifecycle lifecycle) {
        getDisposables().bindTo(lifecycle);
    }
}
