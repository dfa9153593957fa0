/*
 * Creates the change-PIN use case from SecurityService and Preferences through
 * RepositoryUseCaseModule, passing both in the module's parameter order, and throws a
 * NullPointerException if the module returns null.
 */
package app.di2;

import app.data.Preferences;
import app.domain.usecase.ChangePinUseCase;
import app.service.SecurityService;
import dagger.internal.Preconditions;

public final class ChangePinUseCaseFactory {
    public static ChangePinUseCase create(RepositoryUseCaseModule module, SecurityService securityService,
                                          Preferences preferences) {
        return Preconditions.checkNotNullFromProvides(
                module.provideChangePinUseCase(securityService, preferences)
        );
    }
}
