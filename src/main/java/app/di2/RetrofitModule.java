package app.di2;

import app.network.FinanceServiceApi;
import api.ProgramServiceApi;
import app.api.ProviderServiceApi;
import app.network.SecurityServiceApi;
import app.data.Preferences;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per backend service, each on the host stored for it in preferences (read once, when
 * the graph first asks for it), and the Rx API interfaces over them.
 */
public final class RetrofitModule {

    /**
     * The security (users) service.
     */
    public Retrofit provideSecurityRetrofit(Gson gson, OkHttpClient okHttpClient, Preferences preferences) {
        // All four services share one Gson and one OkHttpClient. Only the base URL differs between
        // them.
        return build(preferences.getSecurityHost(), gson, okHttpClient);
    }

    public SecurityServiceApi provideSecurityEndpoint(Retrofit retrofit) {
        // Each endpoint is bound to the base URL of the Retrofit passed in. Pairing an endpoint
        // with another service's Retrofit compiles and sends its calls to that other host.
        return retrofit.create(SecurityServiceApi.class);
    }

    public Retrofit provideFinanceRetrofit(Gson gson, OkHttpClient okHttpClient, Preferences preferences) {
        return build(preferences.getFinanceHost(), gson, okHttpClient);
    }

    public FinanceServiceApi provideFinanceEndpoint(Retrofit retrofit) {
        return retrofit.create(FinanceServiceApi.class);
    }

    public Retrofit provideProgramRetrofit(Gson gson, OkHttpClient okHttpClient, Preferences preferences) {
        return build(preferences.getProgramHost(), gson, okHttpClient);
    }

    public ProgramServiceApi provideProgramEndpoint(Retrofit retrofit) {
        return retrofit.create(ProgramServiceApi.class);
    }

    public Retrofit provideProviderRetrofit(Gson gson, OkHttpClient okHttpClient, Preferences preferences) {
        return build(preferences.getProviderHost(), gson, okHttpClient);
    }

    public ProviderServiceApi provideProviderEndpoint(Retrofit retrofit) {
        return retrofit.create(ProviderServiceApi.class);
    }

    /**
     * A Retrofit on the given host with the app's Gson and client; it adapts Rx return types too.
     */
    public static Retrofit build(String baseUrl, Gson gson, OkHttpClient okHttpClient) {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException for a malformed URL or a path
        // not ending in "/", so a bad stored host fails when that Retrofit is first provided. Gson
        // is the only converter, so every body goes through it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
