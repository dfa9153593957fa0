package account.persistence

import com.bravelix.domain.models.account.AccountStatus
import dao.BaseDao
import entities.AccountEntity
import kotlinx.coroutines.flow.Flow
import relations.AccountWithStatus

/**
 * The default applies to Kotlin callers only. Java callers must pass a status, and a null one
 * yields an empty list.
 */
interface AccountDao : BaseDao<AccountEntity> {

    /**
     * Returns a flow of accounts with their status, filtered by the given status. Falls back to
     * ACTIVE accounts when the caller leaves the status out.
     */
    fun fetchAccounts(accountStatus: AccountStatus = AccountStatus.ACTIVE): Flow<List<AccountWithStatus>>
}
