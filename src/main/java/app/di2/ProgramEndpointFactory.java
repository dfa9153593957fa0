package app.di2;

import api.ProgramServiceApi;
import dagger.internal.Preconditions;

public final class ProgramEndpointFactory {
    /**
     * The programs API over the given Retrofit; a null result is rejected.
     */
    public static ProgramServiceApi create(RetrofitModule module, retrofit2.Retrofit retrofit) {
        // The Retrofit is not checked for which host it points at. Only the program one gives the
        // right base URL.
        return Preconditions.checkNotNullFromProvides(module.provideProgramEndpoint(retrofit));
    }
}
