package app.domain.usecase;

import com.bravelix.common.BravelixCallback;
import com.bravelix.common.models.BeneficiaryBalance;

/**
 * Callback to receive a beneficiary balance
 */
public interface CoverageCallback extends BravelixCallback {

    /**
     * Receives the balance for the program and account asked for.
     */
    void onBalanceLoaded(BeneficiaryBalance beneficiaryBalance);
}
