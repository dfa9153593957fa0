/*
 * Wraps three remote claim calls (creating a treatment, fetching one by reference and fetching a
 * page of them) in ApiResult values, so callers can inspect failures without catching exceptions.
 * Each method runs its ClaimApi call on the IO dispatcher. It then returns a success holding the
 * response body, or an error parsed from the server's error JSON, with a fixed message as a last
 * resort. Exceptions from either the call or the response handling go to
 * ServiceRegistry.reportError before being wrapped. The injected ClaimApi is the only shared
 * state.
 */
package app.services

import app.api.ClaimApi
import app.billing.DomainTreatment
import app.billing.TreatmentFieldSetters
import service.ClaimService
import app.logging.ServiceRegistry
import app.result.ApiResult
import app.result.PayHttpError
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClaimServiceImpl (
    private val claimsApi: ClaimApi
): ClaimService {

    override suspend fun startTreatment(
        fields: TreatmentFieldSetters
    ): ApiResult<DomainTreatment> {
        // The first try covers only the transport call, and an exception thrown there returns
        // early, so the code below always has a response to read.
        val response = try {
            withContext(Dispatchers.IO) {
                claimsApi.createTreatment(fields)
            }
        } catch(e: Exception) {
            ServiceRegistry.reportError(e)
            return ApiResult.fromError(e)
        }
        try {
            // A successful status with a null body is treated as an error, so ResourceSuccess
            // never wraps null.
            if (response.isSuccessful && response.body() != null) {
                return ApiResult.ResourceSuccess<DomainTreatment>(response.body()!!)
            } else {
                // The error body is read once as text and parsed as PayHttpError; if that text is
                // not valid JSON for it, Gson throws and the outer catch reports and returns that
                // exception instead.
                response.errorBody()?.let {
                    val errorJson = it.string()
                    val errorResponse = Gson().fromJson(errorJson, PayHttpError::class.java)
                    return ApiResult.fromError(errorResponse)
                }
                // Reached only when the response has no usable body and no error body, so the
                // caller still gets a message.
                return ApiResult.fromError(PayHttpError("Unable to complete request"))
            }
        } catch(e: Exception) {
            ServiceRegistry.reportError(e)
            return ApiResult.fromError(e)
        }
    }

    override suspend fun fetchTreatment(
        treatmentRef: String
    ): ApiResult<DomainTreatment> {
        // Same two-stage handling as startTreatment, with only the API call differing.
        val response = try {
            withContext(Dispatchers.IO) {
                claimsApi.fetchTreatmentByTreatmentRef(treatmentRef)
            }
        } catch(e: Exception) {
            ServiceRegistry.reportError(e)
            return ApiResult.fromError(e)
        }
        try {
            if (response.isSuccessful && response.body() != null) {
                return ApiResult.ResourceSuccess<DomainTreatment>(response.body()!!)
            } else {
                response.errorBody()?.let {
                    val errorJson = it.string()
                    val errorResponse = Gson().fromJson(errorJson, PayHttpError::class.java)
                    return ApiResult.fromError(errorResponse)
                }
                return ApiResult.fromError(PayHttpError("Unable to complete request"))
            }
        } catch(e: Exception) {
            ServiceRegistry.reportError(e)
            return ApiResult.fromError(e)
        }
    }

    override suspend fun fetchPage(
        isActive: Long,
        accountRef: String,
        page: Int?,
        size: Int?
    ): ApiResult<List<DomainTreatment>> {
        val response = try {
            withContext(Dispatchers.IO) {
                // The named arguments are forwarded unchanged, so nullable page and size reach the
                // API exactly as the caller gave them.
                claimsApi.fetchMiniStatement(
                    isActive = isActive,
                    accountRef = accountRef,
                    page = page,
                    size = size
                )
            }
        } catch(e: Exception) {
            ServiceRegistry.reportError(e)
            return ApiResult.fromError(e)
        }
        try {
            if (response.isSuccessful && response.body() != null) {
                // An empty list still counts as success, since only a null body is rejected.
                return ApiResult.ResourceSuccess<List<DomainTreatment>>(response.body()!!)
            } else {
                response.errorBody()?.let {
                    val errorJson = it.string()
                    val errorResponse = Gson().fromJson(errorJson, PayHttpError::class.java)
                    return ApiResult.fromError(errorResponse)
                }
                return ApiResult.fromError(PayHttpError("Unable to complete request"))
            }
        } catch(e: Exception) {
            ServiceRegistry.reportError(e)
            return ApiResult.fromError(e)
        }
    }

}
