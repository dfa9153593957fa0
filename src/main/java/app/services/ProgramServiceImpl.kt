/*
 * Fetches a user's accounts through ProgramApi on the IO dispatcher and converts the outcome into
 * an ApiResult. Successful non-null bodies become ResourceSuccess, error bodies are parsed as
 * PayHttpError JSON, and exceptions are reported to ServiceRegistry before being wrapped.
 */
package app.services

import app.api.ProgramApi
import app.data.remote.ProgramService
import app.domain.DomainAccount
import app.logging.ServiceRegistry
import app.result.ApiResult
import app.result.PayHttpError
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgramServiceImpl (
    private val programApi: ProgramApi
): ProgramService {

    override suspend fun fetchAccounts(userRef: Long): ApiResult<List<DomainAccount>> {
        // Exceptions from the call itself return early, so the parsing below runs only on a
        // received response.
        val response = try {
            withContext(Dispatchers.IO) {
                programApi.fetchAccountsByUserRef(userRef)
            }
        } catch(e: Exception) {
            ServiceRegistry.reportError(e)
            return ApiResult.fromError(e)
        }
        try {
            // An empty account list is a success; only a null body falls through to the error
            // branch.
            if (response.isSuccessful && response.body() != null) {
                return ApiResult.ResourceSuccess<List<DomainAccount>>(response.body()!!)
            } else {
                response.errorBody()?.let {
                    val errorJson = it.string()
                    val errorResponse = Gson().fromJson(errorJson, PayHttpError::class.java)
                    return ApiResult.fromError(errorResponse)
                }
                // Fallback when the response carries neither a body nor an error body.
                return ApiResult.fromError(PayHttpError("Unable to complete request"))
            }
        } catch(e: Exception) {
            ServiceRegistry.reportError(e)
            return ApiResult.fromError(e)
        }
    }

}
