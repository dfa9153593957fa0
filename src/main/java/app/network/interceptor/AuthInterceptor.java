package app.network.interceptor;

import java.io.IOException;

import app.data.Preferences;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the access token stored at login (preference TOKEN) as a bearer token, once there is one.
 */
public final class AuthInterceptor implements Interceptor {
    private final Preferences domainSettingRepository;

    public AuthInterceptor(Preferences domainSettingRepository) {
        this.domainSettingRepository = domainSettingRepository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read on every request, so one saved at login applies to the next call
        // without rebuilding the client.
        String token = domainSettingRepository.getToken();
        Request request = chain.request();
        // A null or blank token, which UserRepositoryImpl stores when login returns none, sends
        // the request with no header.
        if (token == null || token.trim().isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
