package app.di2;

import app.data.Preferences;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class RetrofitClientFactory {
    /**
     * Retrofit depends on the Gson, HTTP client and preferences passed in; a null result is
     * rejected.
     */
    public static retrofit2.Retrofit create(RetrofitModule serviceCreator, Gson gson, okhttp3.OkHttpClient okHttpClient,
                                Preferences domainSettingRepository) {
        return Preconditions.checkNotNullFromProvides(
                serviceCreator.createRetrofit(gson, okHttpClient, domainSettingRepository)
        );
    }
}
