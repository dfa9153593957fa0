package app.domain.usecase;

import com.bravelix.common.BravelixCallback;

/**
 * Callback that receives the results of a {@link ChangePinUseCase}
 */
public interface ChangePinCallback extends BravelixCallback {

    /**
     * Called only when the pin change completes without error.
     */
    void onPinChanged();
}
