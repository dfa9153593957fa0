package app.di2;

import app.network.SecurityServiceApi;
import dagger.internal.Preconditions;

public final class RetrofitServiceFactory implements xa.a_2 {
    /**
     * Builds the security API client from the given Retrofit instance; a null result is rejected.
     */
    public static SecurityServiceApi create(ServiceCreator serviceCreator, oc.u_2 retrofit) {
        return Preconditions.d(serviceCreator.createService(retrofit));
    }
}
