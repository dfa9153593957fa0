package app.domain.usecase;

import com.bravelix.common.BravelixCallback;
import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Beneficiary;

public interface BeneficiaryCallback extends BravelixCallback {

    /**
     * Receives the signed-in beneficiary.
     */
    void onBeneficiaryLoaded(Beneficiary beneficiary);

    /**
     * The login screen's name for onError; the other screens override onError itself.
     */
    default void onBeneficiaryFailed(BravelixException.BravelixError error) {
    }

    @Override
    default void onError(BravelixException.BravelixError error) {
        onBeneficiaryFailed(error);
    }
}
