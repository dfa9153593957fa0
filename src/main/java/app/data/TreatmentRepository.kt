package app.data

import androidx.paging.PagingData
import app.billing.DomainTreatment
import app.billing.TreatmentFieldSetters
import app.result.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Store of DomainTreatment records: the claims service, with Room keeping what it returns.
 */
interface TreatmentRepository {
    /**
     * The treatment with this code, as stored after an online refresh.
     */
    fun observeTreatment(treatmentCode: String): Flow<ApiResult<DomainTreatment>>

    /**
     * Paged snapshots of the account's treatments, cached in the given scope.
     */
    suspend fun fetchSnapshot(accountId: Long, scope: CoroutineScope): Flow<PagingData<DomainTreatment>>

    /**
     * This writes the treatments into the Room store that observeTreatment reads. Being suspend,
     * it must be called from a coroutine.
     */
    suspend fun saveTreatments(treatments: List<DomainTreatment>)

    /**
     * Creates the treatment that the fields describe; the results stream back as ApiResult values.
     */
    suspend fun startTreatment(fields: TreatmentFieldSetters): Flow<ApiResult<DomainTreatment>>
}
