package app.domain.usecase;

import com.bravelix.common.BravelixCallback;
import com.bravelix.usecases.LoginUseCaseImpl;

public interface LoginCallback extends BravelixCallback {

    /**
     * Receives the login outcome; errors arrive through onError.
     */
    void onLoginStatus(LoginUseCaseImpl.LoginStatus loginStatus);
}
