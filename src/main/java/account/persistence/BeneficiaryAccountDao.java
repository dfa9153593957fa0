package account.persistence;

import kotlin.coroutines.Continuation;

import dao.BaseDao;

import entities.BeneficiaryAccountEntity;

/**
 * Lookups of beneficiary-account links, suspending through the continuation.
 */
public interface BeneficiaryAccountDao extends BaseDao<BeneficiaryAccountEntity> {
    /**
     * Yields the first matching row, or null when none matches.
     */
    Object findByAccountAndBeneficiary(long accountRef, long beneficiaryId, Continuation<? super BeneficiaryAccountEntity> continuation);

    Object findByAccountAndUser(long accountRef, long userRef, Continuation<? super BeneficiaryAccountEntity> continuation);
}
