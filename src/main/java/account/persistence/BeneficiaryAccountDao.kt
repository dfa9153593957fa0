/*
 * Declares suspend lookups of one beneficiary account by account ref and either beneficiary id or
 * user ref, each nullable.
 */
package account.persistence

import dao.BaseDao
import entities.BeneficiaryAccountEntity

interface BeneficiaryAccountDao : BaseDao<BeneficiaryAccountEntity> {
    suspend fun findByAccountAndBeneficiary(accountRef: Long, beneficiaryId: Long): BeneficiaryAccountEntity?

    suspend fun findByAccountAndUser(accountRef: Long, userRef: Long): BeneficiaryAccountEntity?
}
