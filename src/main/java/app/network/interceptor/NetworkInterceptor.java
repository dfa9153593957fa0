package app.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Asks every backend for JSON, the only form the app reads.
 */
public final class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept header the call already set.
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
