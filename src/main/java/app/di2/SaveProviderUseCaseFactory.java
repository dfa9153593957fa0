package app.di2;

import app.domain.usecase.SaveProviderUseCase;
import app.repository.ProviderRepository;
import dagger.internal.Preconditions;

public final class SaveProviderUseCaseFactory {
    /**
     * Save-provider use case from the provider repository; null is rejected.
     */
    public static SaveProviderUseCase create(RepositoryUseCaseModule module, ProviderRepository providerRepository) {
        // Each call forwards the repository to the module, and no instance is kept here.
        return Preconditions.checkNotNullFromProvides(
                module.provideSaveProviderUseCase(providerRepository)
        );
    }
}
