/*
 * Calls the security API for login and PIN change and maps each failure through ErrorHandler. An
 * HTTP error arrives as BravelixException, or NotFoundException for status 404, and an I/O error
 * arrives with code -1.
 */
package app.service;

import com.bravelix.common.ErrorHandler;
import com.bravelix.common.models.ChangePinRequest;
import com.bravelix.common.models.User;

import app.network.SecurityServiceApi;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class SecurityServiceImpl implements SecurityService {
    private final SecurityServiceApi api;

    public SecurityServiceImpl(SecurityServiceApi securityServiceApi) {
        this.api = securityServiceApi;
    }

    @Override
    public Single<User> login(User user) {
        return api.login(user).onErrorResumeNext(t -> ErrorHandler.INSTANCE.toError(t));
    }

    @Override
    public Completable changePin(ChangePinRequest changePinRequest) {
        // ignoreElement turns the mapped error Single into the Completable this method returns.
        return api.changePin(changePinRequest).onErrorResumeNext(t -> ErrorHandler.INSTANCE.toError(t).ignoreElement());
    }
}
