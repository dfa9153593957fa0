/*
 * Declares a single-beneficiary fetch whose result goes to a BeneficiaryCallback.
 */
package app.domain.usecase;

import com.bravelix.common.AutoDisposable;

public interface BeneficiaryUseCase {

    void fetchBeneficiary(BeneficiaryCallback callback, AutoDisposable autoDisposable);
}
