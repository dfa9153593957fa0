package com.bravelix.common;

/**
 * What every use-case callback receives when its request fails.
 */
public interface BravelixCallback {
    /**
     * Carries the message to show and the code, which may be null.
     */
    void onError(BravelixException.BravelixError error);
}
