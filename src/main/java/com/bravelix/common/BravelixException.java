package com.bravelix.common;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A failure the app can explain to the user: the message to show and, when the backend answered,
 * its HTTP status (-1 when the backend could not be reached).
 */
public class BravelixException extends Exception {
    /**
     * Null when there is no status, as when HostConfigurations finds no service for a country.
     */
    private final Integer errorCode;

    public BravelixException(String message, Integer errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    /**
     * What the use cases hand to their callbacks: the message and the code, if any.
     */
    public static final class BravelixError {
        private final String message;
        private final Integer code;

        public BravelixError(String message, Integer code) {
            this.message = message;
            this.code = code;
        }

        // The default-argument form the use cases call: mask bit 2 leaves the code out.
        public BravelixError(String message, Integer code, int mask, DefaultConstructorMarker marker) {
            // With mask 2 the code is dropped, so a message with no status gets a null code.
            this(message, (mask & 2) != 0 ? null : code);
        }

        public final String getMessage() {
            return this.message;
        }

        /**
         * Same value as getMessage.
         */
        public final String getErrorMessage() {
            return this.message;
        }

        public final Integer getCode() {
            return this.code;
        }
    }
}
