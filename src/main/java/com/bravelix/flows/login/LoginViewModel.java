/*
 * Login screen state that exposes the primary beneficiary, the login status and remote config
 * events as LiveData. login hands the user to LoginUseCase. Known HTTP-style error codes become
 * LoginStatus values, and any other failure goes to the inherited text LiveData. attach ties the
 * shared disposables to a lifecycle and then loads the primary beneficiary. Every result is
 * published with postValue, so use-case callbacks may arrive on any thread.
 */
package com.bravelix.flows.login;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;
import com.bravelix.common.RemoteConfigEvent;
import com.bravelix.common.RemoteConfigRepository;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.User;
import com.bravelix.flows.ViewModelWithState;
import com.bravelix.usecases.LoginUseCaseImpl;

import app.data.LocalDataSource;
import app.data.Preferences;
import app.domain.usecase.BeneficiaryCallback;
import app.domain.usecase.BeneficiaryUseCase;
import app.domain.usecase.LoginCallback;
import app.domain.usecase.LoginUseCase;

import io.objectbox.BoxStore;

public final class LoginViewModel extends ViewModelWithState {
    private final LoginUseCase loginUseCase;
    private final BeneficiaryUseCase getPrimaryBeneficiaryUseCase;
    private final BoxStore boxStore;
    private final RemoteConfigRepository remoteConfigRepository;
    private final Preferences settingRepository;
    /**
     * Taken from the repository once in the constructor; the getter always returns that same
     * instance.
     */
    private LiveData<RemoteConfigEvent> remoteConfigEvents;
    private final LocalDataSource appRepository;

    /**
     * Mutable backing fields are written only here and exposed through the LiveData fields below,
     * so observers cannot post values.
     */
    private final MutableLiveData<Beneficiary> beneficiaryData;
    private final LiveData<Beneficiary> beneficiary;
    private final MutableLiveData<LoginUseCaseImpl.LoginStatus> loginStatusData;
    private final LiveData<LoginUseCaseImpl.LoginStatus> loginStatus;

    public LoginViewModel(final LoginUseCase loginUseCase, final BeneficiaryUseCase getPrimaryBeneficiaryUseCase, final BoxStore boxStore, final RemoteConfigRepository remoteConfigRepository, final Preferences settingRepository, LocalDataSource appRepository) {
        super();
        this.loginUseCase = loginUseCase;
        this.getPrimaryBeneficiaryUseCase = getPrimaryBeneficiaryUseCase;
        this.boxStore = boxStore;
        this.remoteConfigRepository = remoteConfigRepository;
        this.settingRepository = settingRepository;
        this.appRepository = appRepository;

        remoteConfigEvents = remoteConfigRepository.getRemoteConfigEvents();

        beneficiaryData = new MutableLiveData<>();
        beneficiary = beneficiaryData; // read-only view
        loginStatusData = new MutableLiveData<>();
        loginStatus = loginStatusData; // read-only view
    }

    /**
     * Loaded beneficiaries are posted; a null beneficiary is dropped, so observers never receive
     * null. A failure with code 404 is ignored, while any other code, including null, posts the
     * error message as text. For example, 500 shows the message and 404 shows nothing.
     */
    private final void fetchPrimaryBeneficiary() {
        AutoDisposable disposable = getDisposables();
        getPrimaryBeneficiaryUseCase.fetchBeneficiary(new BeneficiaryCallback() {
            @Override
            public void onBeneficiaryLoaded(Beneficiary beneficiary) {
                if(beneficiary != null) beneficiaryData.postValue(beneficiary);
            }
            @Override
            public void onBeneficiaryFailed(BravelixException.BravelixError error) {
                // The code is a nullable Integer. The null test comes first so that comparing with
                // 404 never unboxes null.
                Integer code = error.getCode();
                // a missing primary beneficiary (404) is not reported
                if (code == null || code != 404)
                    getMutableText().postValue(error.getMessage());
            }
        }, disposable);
    }

    public final LiveData<Beneficiary> getBeneficiary() {
        return beneficiary;
    }

    public final LiveData<LoginUseCaseImpl.LoginStatus>  getLoginStatus() {
        return loginStatus;
    }

    public final LiveData<RemoteConfigEvent> getRemoteConfigEvents() {
        return remoteConfigEvents;
    }

    /**
     * A success callback forwards the status unchanged. Failure codes map as follows: 403 to
     * INVALID_USERNAME_OR_PASSWORD, 401 to UN_AUTHORISED, 500 to SERVER_FAILED and -1 to
     * NETWORK_UNAVAILABLE. Any other code, or a null code, posts the error message to the text
     * LiveData instead of a status.
     */
    public final void login(User user) {
        LoginUseCase loginUseCase = this.loginUseCase;
        // The request is registered with the same AutoDisposable that attach binds to a lifecycle.
        AutoDisposable disposable = getDisposables();
        loginUseCase.login(user, new LoginCallback() {
            @Override
            public void onLoginStatus(LoginUseCaseImpl.LoginStatus loginStatus) {
                loginStatusData.postValue(loginStatus);
            }
            @Override
            public void onLoginFailed(BravelixException.BravelixError error) {
                Integer code = error.getCode();
                // Each branch tests for null before comparing, because the comparison unboxes the
                // Integer.
                if (code != null && code == 403) {
                    loginStatusData.postValue(LoginUseCaseImpl.LoginStatus.INVALID_USERNAME_OR_PASSWORD);
                }else if (code != null && code == 401) {
                    loginStatusData.postValue(LoginUseCaseImpl.LoginStatus.UN_AUTHORISED);
                }else if (code != null && code == 500) {
                    loginStatusData.postValue(LoginUseCaseImpl.LoginStatus.SERVER_FAILED);
                }else if (code != null && code == -1) {
                    loginStatusData.postValue(LoginUseCaseImpl.LoginStatus.NETWORK_UNAVAILABLE);
                }else{
                    getMutableText().postValue(error.getMessage());
                }
            }
        }, disposable);
    }

    /**
     * Binds first, so the beneficiary request below joins a container already tied to the
     * lifecycle.
     */
    public final void attach(Lifecycle lifecycle) {
        getDisposables().bindTo(lifecycle);
        fetchPrimaryBeneficiary();
    }
    public final void fetchRemoteConfig() {
        // Default-argument variant of the repository call: mask 1 makes the first parameter take
        // its default, so the null passed in that position is ignored.
        RemoteConfigRepository.fetchRemoteConfig$default(this.remoteConfigRepository, null, 1, null);
    }

}
