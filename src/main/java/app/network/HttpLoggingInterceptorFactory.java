package app.network;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory {
    /**
     * Logs each call's request and status lines, never bodies, which carry PINs and tokens.
     */
    public static HttpLoggingInterceptor create() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC leaves out headers and bodies. HEADERS or BODY would write the bearer token to
        // Logcat.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }
}
