package app.data.remote

import app.domain.DomainAccount
import app.result.ApiResult

/**
 * The user's accounts from the programs service; failures come back as ApiResult errors.
 */
interface ProgramService {

    /**
     * A failure comes back as an ApiResult value, so callers check the result instead of catching.
     */
    suspend fun fetchAccounts(userRef: Long): ApiResult<List<DomainAccount>>
}
