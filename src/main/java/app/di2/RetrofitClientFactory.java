package app.di2;

import app.data.Preferences;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class RetrofitClientFactory implements xa.a_2 {
    /**
     * Retrofit depends on the Gson, HTTP client and preferences passed in; a null result is
     * rejected.
     */
    public static oc.u_2 create(ServiceCreator serviceCreator, Gson gson, wb.y_2 okHttpClient,
                                Preferences domainSettingRepository) {
        return Preconditions.d(
                serviceCreator.createRetrofit(gson, okHttpClient, domainSettingRepository)
        );
    }
}
