package app.domain.usecase;

import com.bravelix.common.BravelixCallback;
import com.bravelix.common.models.Beneficiary;

public interface BeneficiaryCallback extends BravelixCallback {

    /**
     * Receives the signed-in beneficiary.
     */
    void onBeneficiaryLoaded(Beneficiary beneficiary);
}
