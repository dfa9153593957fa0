package app.di2;

import app.api.ProgramEndpoint;
import dagger.internal.Preconditions;

public final class ProgramEndpointFactory {
    /**
     * The programs API over the given Retrofit; a null result is rejected.
     */
    public static ProgramEndpoint create(RetrofitModule module, retrofit2.Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideProgramEndpoint(retrofit));
    }
}
