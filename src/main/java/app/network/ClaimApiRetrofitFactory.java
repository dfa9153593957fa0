package app.network;

import app.data.Preferences;
import app.di2.RetrofitModule;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ClaimApiRetrofitFactory {
    /**
     * Retrofit for the claims service's suspend API, on the host stored for it in preferences.
     */
    public static Retrofit create(Gson gson, OkHttpClient okHttpClient, Preferences domainSettingRepository) {
        // The host is read once, when this is built, so a later host change needs a new Retrofit.
        return RetrofitModule.build(domainSettingRepository.getClaimHost(), gson, okHttpClient);
    }
}
