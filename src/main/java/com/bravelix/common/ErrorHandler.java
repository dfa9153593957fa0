/*
 * Maps a failed call to the error callers see, and toError wraps that result in a failing Single.
 * For an HTTP error, the message and status come from a JSON ApiError body when one can be read,
 * with the status line as the fallback. I/O errors become code -1, and any other throwable passes
 * through unchanged.
 */
package com.bravelix.common;

import com.bravelix.common.models.ApiError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Turns a failed backend call into a BravelixException carrying the message and status of the
 * backend's error body ({@link ApiError}), or code -1 when the backend could not be reached.
 */
public final class ErrorHandler {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    private final Gson gson = new Gson();

    private ErrorHandler() {
    }

    public <T> Single<T> toError(Throwable throwable) {
        return Single.error(map(throwable));
    }

    private Throwable map(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException http = (HttpException) throwable;
            int code = http.code();
            String message = http.message();
            // The response and its error body can both be absent; then the HTTP message and code
            // stand.
            ResponseBody body = http.response() == null ? null : http.response().errorBody();
            if (body != null) {
                try {
                    // Each ApiError field replaces the status line only when present, so a body
                    // carrying just a message keeps the HTTP code. A body that cannot be read or
                    // parsed is ignored by the catch below.
                    ApiError error = gson.fromJson(body.string(), ApiError.class);
                    if (error != null && error.getMessage() != null) {
                        message = error.getMessage();
                    }
                    if (error != null && error.getStatus() != null) {
                        code = error.getStatus();
                    }
                } catch (IOException | JsonParseException unreadable) {
                    // keep the status line
                }
            }
            // The status left after the body override decides the type: HTTP 400 with body status
            // 404 gives NotFoundException.
            return code == 404 ? new NotFoundException(message) : new BravelixException(message, code);
        }
        if (throwable instanceof IOException) {
            String message = throwable.getMessage();
            // An I/O error with no message falls back to the text Network unavailable.
            return new BravelixException(message != null ? message : "Network unavailable", -1);
        }
        return throwable;
    }
}
