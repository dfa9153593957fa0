/*
 * Backs the lock screen: checks an entered PIN against a stored hash and loads the primary
 * beneficiary. checkPin hashes the phone number and PIN with a nonce from string resources and
 * posts whether the result equals the previous user value kept in Preferences.
 * fetchPrimaryBeneficiary binds the inherited disposables to a lifecycle and asks the use case for
 * the beneficiary; a non-null result goes to primaryBeneficiary, and errors other than 404 go to
 * the inherited text LiveData. The static accessors let the anonymous callback reach private
 * state.
 */
package com.bravelix.flows.auth;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.LocalDataSource;
import app.data.Preferences;
import app.domain.usecase.BeneficiaryCallback;
import app.domain.usecase.BeneficiaryUseCase;

import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.User;
import com.bravelix.common.models.UserKt;
import com.bravelix.flows.ViewModelWithState;

import io.objectbox.BoxStore;

import kotlin.jvm.internal.Intrinsics;

import ke.co.mtiba.member.R;

public final class LockScreenViewModel extends ViewModelWithState {
    private final Preferences domainSettingRepository;
    private final BeneficiaryUseCase getPrimaryBeneficiaryUseCase;
    private final BoxStore boxStore;
    private final LocalDataSource appRepository;
    /**
     * Holds whether the most recent checkPin call matched; each call posts a new value.
     */
    private final MutableLiveData<Boolean> mutableLoggedIn;
    private final LiveData<Boolean> loggedIn;
    private final MutableLiveData<Beneficiary> mutablePrimaryBeneficiary;
    private final LiveData<Beneficiary> primaryBeneficiary;

    public LockScreenViewModel(final Preferences domainSettingRepository, final BeneficiaryUseCase getPrimaryBeneficiaryUseCase, final BoxStore boxStore, final LocalDataSource appRepository) {
        super();
        Intrinsics.checkNotNullParameter(domainSettingRepository, "domainSettingRepository");
        Intrinsics.checkNotNullParameter(getPrimaryBeneficiaryUseCase, "getPrimaryBeneficiaryUseCase");
        Intrinsics.checkNotNullParameter(boxStore, "boxStore");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        this.domainSettingRepository = domainSettingRepository;
        this.getPrimaryBeneficiaryUseCase = getPrimaryBeneficiaryUseCase;
        this.boxStore = boxStore;
        this.appRepository = appRepository;
        final MutableLiveData<Boolean> mutableLoggedIn = new MutableLiveData<>();
        this.mutableLoggedIn = mutableLoggedIn;
        this.loggedIn = mutableLoggedIn;
        final MutableLiveData<Beneficiary> mutablePrimaryBeneficiary = new MutableLiveData<>();
        this.mutablePrimaryBeneficiary = mutablePrimaryBeneficiary;
        this.primaryBeneficiary = mutablePrimaryBeneficiary;
    }

    public static final MutableLiveData getMutablePrimaryBeneficiary(final LockScreenViewModel viewModel) {
        return viewModel.mutablePrimaryBeneficiary;
    }

    public static final MutableLiveData getErrors(final LockScreenViewModel viewModel) {
        return viewModel.getMutableText();
    }

    public final void checkPin(final String phoneNumber, final String pin, final Context context) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(context, "context");
        final User user = new User(phoneNumber, pin);
        final String nonce = context.getString(R.string.system_nonce);
        Intrinsics.checkNotNullExpressionValue(nonce, "context.getString(R.string.system_nonce)");
        final String hash = UserKt.getHash(user, nonce);
        // areEqual returns false when no previous user is stored, so a missing value reads as a
        // wrong PIN; the result is posted, so this may run off the main thread.
        this.mutableLoggedIn.postValue(Intrinsics.areEqual(this.domainSettingRepository.getPreviousUser(), hash));
    }

    public final LiveData<Beneficiary> getPrimaryBeneficiary() {
        return this.primaryBeneficiary;
    }

    public final LiveData<Boolean> getLoggedIn() {
        return this.loggedIn;
    }

    /**
     * Each call binds again and starts a new fetch, and a later result replaces the earlier
     * LiveData value.
     */
    public final void fetchPrimaryBeneficiary(final Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.getDisposables().bindTo(lifecycle);
        this.getPrimaryBeneficiaryUseCase.fetchBeneficiary(new BeneficiaryCallback() {
            @Override
            public void onBeneficiaryLoaded(final Beneficiary beneficiary) {
                // A null beneficiary is ignored and the LiveData keeps any earlier value.
                // setValue, unlike postValue, must run on the main thread, so this callback has to
                // be delivered there.
                if (beneficiary != null) {
                    LockScreenViewModel.getMutablePrimaryBeneficiary(LockScreenViewModel.this).setValue(beneficiary);
                }
            }

            @Override
            public void onError(final BravelixException.BravelixError bravelixError) {
                Intrinsics.checkNotNullParameter(bravelixError, "error");
                // A 404 is dropped, so a missing primary beneficiary shows no error; code 500 or a
                // null code posts the message.
                final Integer code = bravelixError.getCode();
                if (code == null || code != 404) {
                    LockScreenViewModel.getErrors(LockScreenViewModel.this).postValue(bravelixError.getMessage());
                }
            }
        }, this.getDisposables());
    }
}
