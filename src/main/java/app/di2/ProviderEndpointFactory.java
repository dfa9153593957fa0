package app.di2;

import app.api.ProviderEndpoint;
import dagger.internal.Preconditions;

public final class ProviderEndpointFactory {
    /**
     * The providers API over the given Retrofit; a null result is rejected.
     */
    public static ProviderEndpoint create(RetrofitModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideProviderEndpoint(retrofit));
    }
}
