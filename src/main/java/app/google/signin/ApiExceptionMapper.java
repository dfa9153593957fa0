package app.google.signin;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

/**
 * Maps a Status to the matching ApiException type.
 */

public class ApiExceptionMapper {
    public static ApiException toApiException(Status status) {
        // Builds the resolvable subtype when status.hasResolution() is true, and a plain ApiException
        // otherwise.
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
