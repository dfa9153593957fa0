package app.beneficiaries;

import com.bravelix.common.models.Beneficiary;

import io.reactivex.Single;

import java.util.List;

/**
 * The signed-in user's beneficiaries: the primary one that login stores, and the whole family.
 */
public interface BeneficiaryRepository {

    /**
     * Fails with NotFoundException when there is no primary beneficiary.
     */
    Single<Beneficiary> fetchBeneficiary();

    Single<List<Beneficiary>> fetchBeneficiaries();
}
