/*
 * Assembles the login use case from UserRepository, ConnectionManager, Preferences and Context
 * through RepositoryUseCaseModule, and rejects a null result with a NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.data.Preferences;
import app.domain.usecase.LoginUseCase;
import app.network.ConnectionManager;
import app.repository.UserRepository;
import dagger.internal.Preconditions;

public final class LoginUseCaseFactory {
    public static LoginUseCase create(
            RepositoryUseCaseModule module,
            UserRepository userRepository,
            ConnectionManager connectivityHelper,
            Preferences preferences,
            Context context
    ) {
        // The four arguments follow the same order as the module method's parameters.
        return Preconditions.checkNotNullFromProvides(
                module.provideLoginUseCase(userRepository, connectivityHelper, preferences, context)
        );
    }
}
