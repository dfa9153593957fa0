package app.domain.usecase;

import com.bravelix.common.AutoDisposable;
import com.bravelix.common.models.User;

/**
 * Handles user login.
 */
public interface LoginUseCase {

    /**
     * Perform login logic and return the result on a callback
     *
     * @param user         the {@link User} performing the login
     * @param loginCallback the callback to use when logging in the user
     * @param autoDisposable a utility class to handle common disposable logic
     */
    void login(User user, LoginCallback loginCallback, AutoDisposable autoDisposable);
}
