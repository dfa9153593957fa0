package app.di2;

import app.domain.usecase.PagedProvidersUseCase;
import app.repository.ProviderRepository;
import dagger.internal.Preconditions;

public final class ProviderListUseCaseFactory {
    /**
     * Paged providers use case from the repository; null is rejected.
     */
    public static PagedProvidersUseCase create(RepositoryUseCaseModule module, ProviderRepository providerRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideProviderListUseCase(providerRepository)
        );
    }
}
