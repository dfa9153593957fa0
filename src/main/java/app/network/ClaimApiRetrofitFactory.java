package app.network;

import app.data.Preferences;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClaimApiRetrofitFactory {
    /**
     * Retrofit for the claims service's suspend API, on the host stored for it in preferences.
     */
    public static Retrofit create(Gson gson, OkHttpClient okHttpClient, Preferences domainSettingRepository) {
        return new Retrofit.Builder()
                .baseUrl(domainSettingRepository.getToken())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
