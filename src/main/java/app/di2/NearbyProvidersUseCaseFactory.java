/*
 * Builds the nearby-providers use case directly on ProviderServiceApi, not on the ProviderService
 * wrapper, through RepositoryUseCaseModule; a null result throws a NullPointerException.
 */
package app.di2;

import app.domain.usecase.NearbyProvidersUseCase;
import app.api.ProviderServiceApi;
import dagger.internal.Preconditions;

public final class NearbyProvidersUseCaseFactory {
    public static NearbyProvidersUseCase create(RepositoryUseCaseModule module, ProviderServiceApi providerServiceApi) {
        return Preconditions.checkNotNullFromProvides(
                module.provideNearbyProvidersUseCase(providerServiceApi)
        );
    }
}
