package app.service;

import com.bravelix.common.models.ChangePinRequest;
import com.bravelix.common.models.User;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Log in and PIN change; failures arrive as BravelixExceptions with the backend's status.
 */
public interface SecurityService {

    /**
     * Fails with the backend's message and status, or code -1 when the backend cannot be reached.
     */
    Single<User> login(User user);

    Completable changePin(ChangePinRequest changePinRequest);
}
