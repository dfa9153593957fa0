package account.persistence;

import ab.d_2;

import dao.BaseDao;

import entities.BeneficiaryAccountEntity;

/**
 * Lookups of beneficiary-account links, suspending through the continuation.
 */
public interface BeneficiaryAccountDao extends BaseDao<BeneficiaryAccountEntity> {
    /**
     * Yields the first matching row, or null when none matches.
     */
    Object findByAccountAndBeneficiary(long accountRef, long beneficiaryId, d_2<? super BeneficiaryAccountEntity> continuation);

    Object findByAccountAndUser(long accountRef, long userRef, d_2<? super BeneficiaryAccountEntity> continuation);
}
