package utils;

import com.bravelix.extentions.AuthStatus;

/**
 * Result of the biometric prompt shown by {@link DialogUtils#showFingerprintDialog}.
 */
public interface FingerprintCallback {

    /**
     * @param status    SUCCESS when the fingerprint was accepted, otherwise FAILED
     * @param errorCode null when a fingerprint was not recognised and the prompt stays open for
     *                  a retry; otherwise the BiometricPrompt error code that closed the prompt
     *                  (10 is ERROR_USER_CANCELED)
     */
    void onResult(AuthStatus status, Integer errorCode);
}
