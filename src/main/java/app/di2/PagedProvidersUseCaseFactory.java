/*
 * Builds the paged-providers use case on ProviderRepository, not ProviderService, through
 * RepositoryUseCaseModule, and throws a NullPointerException if the module returns null.
 */
package app.di2;

import app.domain.usecase.PagedProvidersUseCase;
import app.repository.ProviderRepository;
import dagger.internal.Preconditions;

public final class PagedProvidersUseCaseFactory {
    public static PagedProvidersUseCase create(RepositoryUseCaseModule module, ProviderRepository providerRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.providePagedProvidersUseCase(providerRepository)
        );
    }
}
