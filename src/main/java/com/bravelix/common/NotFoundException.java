package com.bravelix.common;

/**
 * The thing asked for does not exist (HTTP 404, or no local record); observers that expect it may
 * be absent ignore this code.
 */
public final class NotFoundException extends BravelixException {

    public NotFoundException(String message) {
        super(message, 404);
    }

    /**
     * Always 404, taken from the superclass.
     */
    public final Integer getCode() {
        return getErrorCode();
    }
}
