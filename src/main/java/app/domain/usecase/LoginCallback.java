/*
 * Receives a login's results: a status through onLoginStatus, and errors, which the default
 * onError forwards to onLoginFailed.
 */
package app.domain.usecase;

import com.bravelix.common.BravelixCallback;
import com.bravelix.common.BravelixException;
import com.bravelix.usecases.LoginUseCaseImpl;

public interface LoginCallback extends BravelixCallback {

    void onLoginStatus(LoginUseCaseImpl.LoginStatus loginStatus);

    /**
     * The login screen's name for onError: login failures arrive here.
     */
    void onLoginFailed(BravelixException.BravelixError error);

    /**
     * Implementers need only onLoginStatus and onLoginFailed.
     */
    @Override
    default void onError(BravelixException.BravelixError error) {
        onLoginFailed(error);
    }
}
