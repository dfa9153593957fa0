/*
 * Wraps ProviderServiceApi in a ProviderService through ServiceWrapperModule;
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package app.di2;

import app.api.ProviderServiceApi;
import app.service.ProviderService;
import dagger.internal.Preconditions;

public final class ProviderServiceFactory {
    public static ProviderService create(ServiceWrapperModule module, ProviderServiceApi providerServiceApi) {
        return Preconditions.checkNotNullFromProvides(
                module.provideProviderService(providerServiceApi)
        );
    }
}
