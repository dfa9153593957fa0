package app.result;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiException extends Throwable {
    private final String message;

    public ApiException(String message, int code, String path, String error) {
        super(message);
        this.message = message;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ApiException(String message, int code, String path, String error, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 passes code -1 and an empty path, and keeps the given message and
        // error.
        this(message, (mask & 2) != 0 ? -1 : code, (mask & 4) != 0 ? "" : path, (mask & 8) != 0 ? "" : error);
    }

    /**
     * Returns the message given to the constructor, which may be null.
     */
    @Override
    public String getMessage() {
        return this.message;
    }
}
