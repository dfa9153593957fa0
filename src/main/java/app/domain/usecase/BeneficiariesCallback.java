/*
 * Receives the loaded beneficiary list; errors arrive through the onError it inherits from
 * BravelixCallback.
 */
package app.domain.usecase;

import com.bravelix.common.BravelixCallback;
import com.bravelix.common.models.Beneficiary;

import java.util.List;

public interface BeneficiariesCallback extends BravelixCallback {

    void onBeneficiariesLoaded(List<Beneficiary> beneficiaries);
}
