/*
 * Declares a top-up by amount, phone number and id, reporting to a TopUpCallback.
 */
package app.domain.usecase;

import com.bravelix.common.AutoDisposable;

public interface  TopUpUseCase {

    void topUpAccount(float amount, String phoneNumber, Integer id, AutoDisposable autoDisposable, TopUpCallback callback);
}
