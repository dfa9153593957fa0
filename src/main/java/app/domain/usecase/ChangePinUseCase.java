package app.domain.usecase;

import com.bravelix.common.AutoDisposable;
import com.bravelix.common.models.ChangePinRequest;

/**
 * Handles change pin actions
 */
public interface ChangePinUseCase {

    /**
     * Handle change pin requests. As {@link ChangePinRequest} is provided,
     * results are passed to the callback
     *
     * @param changePinRequest the pin request to perform on the "api"
     * @param autoDisposable holds the subscription of the request
     * @param callback results are emitted here
     */
    void changePin(ChangePinRequest changePinRequest, AutoDisposable autoDisposable, ChangePinCallback callback);
}
