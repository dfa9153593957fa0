package app.network;

import android.content.Context;

import app.network.interceptor.AuthInterceptor;
import app.network.interceptor.NetworkInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientFactory {
    /**
     * The one HTTP client of every backend service: JSON headers, the stored token, then logging
     * of what goes out.
     */
    public static OkHttpClient create(HttpLoggingInterceptor loggingInterceptor, Context context,
                                      AuthInterceptor authInterceptor, NetworkInterceptor networkInterceptor) {
        // Application interceptors run in the order added, so logging sees the request with Accept
        // and Authorization already set.
        return new OkHttpClient.Builder()
                .addInterceptor(networkInterceptor)
                .addInterceptor(authInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }
}
