package app.network;

import com.bravelix.common.models.ChangePinRequest;
import com.bravelix.common.models.User;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The security (users) service: log in with phone number and PIN, change the PIN. Paths are
 * relative to the security host.
 */
public interface SecurityServiceApi {

    /**
     * Answers the user with its id and an access token (a JWT).
     */
    @POST("auth/login")
    Single<User> login(@Body User user);

    /**
     * The call sends the stored bearer token and only completes or fails. No body comes back.
     */
    @POST("auth/change-pin")
    Completable changePin(@Body ChangePinRequest changePinRequest);
}
