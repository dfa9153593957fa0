/*
 * Declares a beneficiary list fetch whose results go to a BeneficiariesCallback.
 */
package app.domain.usecase;

import com.bravelix.common.AutoDisposable;

public interface BeneficiariesUseCase {

    void fetchBeneficiaries(BeneficiariesCallback callback, AutoDisposable autoDisposable);
}
