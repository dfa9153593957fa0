package app.di2;

import app.api.ProviderServiceApi;
import dagger.internal.Preconditions;

public final class ProviderEndpointFactory {
    /**
     * The providers API over the given Retrofit; a null result is rejected.
     */
    public static ProviderServiceApi create(RetrofitModule module, retrofit2.Retrofit retrofit) {
        // Any Retrofit is accepted. Calls go to whatever base URL that Retrofit carries.
        return Preconditions.checkNotNullFromProvides(module.provideProviderEndpoint(retrofit));
    }
}
