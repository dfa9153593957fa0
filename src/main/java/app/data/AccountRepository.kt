package app.data

import app.domain.DomainAccount
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * Account source keyed by a numeric user id.
 */
interface AccountRepository {
    /**
     * Emits the user's accounts wrapped in ApiResult, so failures arrive as values on the flow.
     */
    fun observeAccounts(userId: Long): Flow<ApiResult<List<DomainAccount>>>

    /**
     * Whether the signed-in user may see this beneficiary's treatment details in the account.
     */
    suspend fun checkAccess(beneficiaryId: Long, accountId: Long): Boolean
}
