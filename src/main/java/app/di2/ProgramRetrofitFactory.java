/*
 * A static Dagger factory for the programs Retrofit. It hands Gson, the OkHttp client and
 * Preferences to RetrofitModule, which builds the client on the program host read from those
 * preferences.
 */
package app.di2;

import app.data.Preferences;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class ProgramRetrofitFactory {
    /**
     * Retrofit for the programs service; a null result is rejected.
     */
    public static retrofit2.Retrofit create(RetrofitModule module, Gson gson, okhttp3.OkHttpClient okHttpClient,
                                            Preferences preferences) {
        return Preconditions.checkNotNullFromProvides(
                module.provideProgramRetrofit(gson, okHttpClient, preferences)
        );
    }
}
