package service

import app.billing.DomainTreatment
import app.billing.TreatmentFieldSetters
import app.result.ApiResult

/**
 * Treatments from the claims service; failures come back as ApiResult errors, never thrown.
 */
interface ClaimService {

    /**
     * Both calls suspend, so they run from a coroutine and return a single result each rather than
     * a stream.
     */
    suspend fun startTreatment(fields: TreatmentFieldSetters): ApiResult<DomainTreatment>

    suspend fun fetchTreatment(treatmentRef: String): ApiResult<DomainTreatment>

    /**
     * One page of the account's treatments; 10 a page, the size the treatment paging expects.
     */
    suspend fun fetchPage(
        isActive: Long,
        accountRef: String = isActive.toString(),
        page: Int? = null,
        size: Int? = 10
    ): ApiResult<List<DomainTreatment>>
}
