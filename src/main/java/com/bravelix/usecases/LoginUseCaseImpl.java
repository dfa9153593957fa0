/*
 * Logs a user in, choosing the offline or the online path by connectivity. Offline, the value
 * UserKt.getHash computes from the user and the system_nonce string is compared with the login
 * hash kept in Preferences. Online, the repository's login is called, and on success the same hash
 * is stored, which is what a later offline login compares against. Results reach the LoginCallback
 * either as a LoginStatus or, on failure, as a BravelixError. The online subscription is added to
 * the caller's AutoDisposable, so disposing it cancels a pending login.
 */
package com.bravelix.usecases;

import android.content.Context;

import app.data.Preferences;

import app.domain.usecase.LoginCallback;
import app.domain.usecase.LoginUseCase;

import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.User;
import com.bravelix.common.models.UserKt;

import app.network.ConnectionManager;

import app.util.DisposableExtensions;

import kotlin.jvm.internal.Intrinsics;

import ke.co.mtiba.member.R;

import io.reactivex.disposables.Disposable;

import app.repository.UserRepository;

import app.logging.ServiceRegistry;

public final class LoginUseCaseImpl implements LoginUseCase {

    private final UserRepository userRepository;

    private final ConnectionManager connectivityHelper;

    /**
     * Holds the login hash written by the last successful online login and read by the offline
     * path.
     */
    private final Preferences domainSettingRepository;

    private final Context context;

    public LoginUseCaseImpl(
            final UserRepository userRepository,
            final ConnectionManager connectivityHelper,
            final Preferences domainSettingRepository,
            final Context context) {
        this.userRepository = userRepository;
        this.connectivityHelper = connectivityHelper;
        this.domainSettingRepository = domainSettingRepository;
        this.context = context;
    }

    private final void loginOffline(final User user, final LoginCallback callBack) {
        final String systemNonce = context.getString(R.string.system_nonce);

        // Null-safe comparison, so a stored hash and a computed hash that are both null count as a
        // match.
        final boolean hasSamePassword = Intrinsics.areEqual(
                UserKt.getHash(user, systemNonce),
                domainSettingRepository.getLoginHash()
        );

        final LoginStatus status;
        if (hasSamePassword) {
            status = LoginStatus.SUCCESS;
        } else {
            // Any mismatch is reported as OFFLINE_UNAVAILABLE rather than as a credentials error.
            status = LoginStatus.OFFLINE_UNAVAILABLE;
        }

        callBack.onLoginStatus(status);
    }

    private final void loginOnline(
            final User user, final LoginCallback callBack,
            final AutoDisposable autoDisposable) {
        // The success and error consumers each end by calling the callback, so exactly one of them
        // reports per login.
        final Disposable subscription = userRepository.login(user)
                .subscribe(
                        beneficiary -> onLoginSuccess(this, user, callBack, beneficiary),
                        throwable -> onLoginError(callBack, throwable)
                );

        // Once autoDisposable disposes, neither consumer runs.
        DisposableExtensions.addTo(subscription, autoDisposable);
    }

    private static void onLoginSuccess(final LoginUseCaseImpl useCase, final User user, final LoginCallback callBack, final Beneficiary response) {
        // The hash is stored before SUCCESS is reported, so code reacting to success already sees
        // the new hash.
        useCase.domainSettingRepository.setLoginHash(
                UserKt.getHash(
                        user,
                        useCase.context.getString(R.string.system_nonce)
                )
        );
        callBack.onLoginStatus(LoginStatus.SUCCESS);
    }

    private static void onLoginError(final LoginCallback callBack, Throwable it) {
        // Every error is reported to the service registry before it is mapped.
        ServiceRegistry.INSTANCE.reportError(it);

        final BravelixException.BravelixError content;
        // Only a BravelixException carries its own error code into the BravelixError.
        if (it instanceof BravelixException) {
            String message = it.getMessage();
            // A BravelixException without a message is reported with an empty string.
            String m = message != null ? message : "";
            content = new BravelixException.BravelixError(
                    m,
                    ((BravelixException) it).getErrorCode()
            );
        } else {
            String message = it.getMessage();
            // Any other throwable with a null message is reported with an empty string too.
            if (message == null) message = "";
            // Other throwables keep only their message, with no error code taken from them.
            content = new BravelixException.BravelixError(message, null, 2, null);
        }

        callBack.onError(content);
    }

    @Override
    public final void login(
            final User user,
            final LoginCallback callBack,
            final AutoDisposable autoDisposable) {
        // The offline path is synchronous, so the callback fires before login() returns and
        // autoDisposable is not used.
        if (!connectivityHelper.isConnected()) {
            loginOffline(user, callBack);
        } else {
            loginOnline(user, callBack, autoDisposable);
        }
    }

    /**
     * Of these values, this class only emits SUCCESS and OFFLINE_UNAVAILABLE.
     */
    public enum LoginStatus {
        SUCCESS,
        INVALID_USERNAME_OR_PASSWORD,
        UN_AUTHORISED,
        SERVER_FAILED,
        NETWORK_UNAVAILABLE,
        OFFLINE_UNAVAILABLE
    }
}
