package app.network;

import app.data.Preferences;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProgramApiRetrofitFactory {
    /**
     * Retrofit for the programs service's suspend API, on the host stored for it in preferences.
     */
    public static Retrofit create(Gson gson, OkHttpClient okHttpClient, Preferences domainSettingRepository) {
        return new Retrofit.Builder()
                .baseUrl(domainSettingRepository.getLocale())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
