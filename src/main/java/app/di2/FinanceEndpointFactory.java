package app.di2;

import app.network.FinanceServiceApi;
import dagger.internal.Preconditions;

public final class FinanceEndpointFactory {
    /**
     * The finance API over the given Retrofit; a null result is rejected.
     */
    public static FinanceServiceApi create(RetrofitModule module, retrofit2.Retrofit retrofit) {
        // Any Retrofit is accepted. Passing one not built for finance would send the API's calls
        // to that other host.
        return Preconditions.checkNotNullFromProvides(module.provideFinanceEndpoint(retrofit));
    }
}
