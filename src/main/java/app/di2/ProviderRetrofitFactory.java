/*
 * A static Dagger factory for the providers Retrofit. It hands Gson, the OkHttp client and
 * Preferences to RetrofitModule, which builds the client on the provider host read from those
 * preferences.
 */
package app.di2;

import app.data.Preferences;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class ProviderRetrofitFactory {
    /**
     * Retrofit for the providers service; a null result is rejected.
     */
    public static retrofit2.Retrofit create(RetrofitModule module, Gson gson, okhttp3.OkHttpClient okHttpClient,
                                            Preferences preferences) {
        return Preconditions.checkNotNullFromProvides(
                module.provideProviderRetrofit(gson, okHttpClient, preferences)
        );
    }
}
