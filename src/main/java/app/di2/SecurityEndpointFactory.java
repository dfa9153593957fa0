/*
 * Creates the security API from the given Retrofit through RetrofitModule, and throws if the
 * module returns null.
 */
package app.di2;

import app.network.SecurityServiceApi;
import dagger.internal.Preconditions;

public final class SecurityEndpointFactory {
    public static SecurityServiceApi create(RetrofitModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideSecurityEndpoint(retrofit));
    }
}
