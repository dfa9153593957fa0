/*
 * Told when a top-up finishes; failures arrive through onError.
 */
package app.domain.usecase;

import com.bravelix.common.BravelixCallback;

public interface TopUpCallback extends BravelixCallback {

    void onTopUpCompleted();
}
