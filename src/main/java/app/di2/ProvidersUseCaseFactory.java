/*
 * Builds the providers use case on ProviderService through RepositoryUseCaseModule, and throws a
 * NullPointerException when the module returns null.
 */
package app.di2;

import app.domain.usecase.ProvidersUseCase;
import app.service.ProviderService;
import dagger.internal.Preconditions;

public final class ProvidersUseCaseFactory {
    public static ProvidersUseCase create(RepositoryUseCaseModule module, ProviderService providerService) {
        return Preconditions.checkNotNullFromProvides(
                module.provideProvidersUseCase(providerService)
        );
    }
}
