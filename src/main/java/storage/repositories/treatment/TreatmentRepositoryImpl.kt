/*
 * Keeps treatment records in a local database in step with a remote claim service and exposes them
 * as flows. Paged reads come from the database, while a remote mediator built with this repository
 * pulls pages from the service. Single-treatment observation and treatment start both persist a
 * successful service result through saveTreatments. saveTreatments writes each treatment first,
 * and its returned row id then links that treatment's invoices, diagnoses and payments.
 */
package storage.repositories.treatment

import account.persistence.BeneficiaryAccountDao
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.billing.DomainTreatment
import app.billing.TreatmentFieldSetters
import service.ClaimService
import app.result.ApiResult
import app.data.Preferences
import app.data.TreatmentRepository
import app.db.DiagnosisDao
import app.db.InvoiceDao
import app.db.InvoiceItemDao
import app.db.PaymentDao
import app.db.RemoteKeyDao
import app.db.TreatmentDao
import app.mappers.DetailedTreatmentMapper
import app.mappers.TreatmentEntityMapper
import app.network.ConnectionManager
import app.util.orZero
import com.bravelix.domain.models.Relationship
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class TreatmentRepositoryImpl(
    private val connectionManager: ConnectionManager,
    private val claimService: ClaimService,
    private val domainSettingRepository: Preferences,
    private val remoteKeysDao: RemoteKeyDao,
    private val invoiceEntityDao: InvoiceDao,
    private val treatmentEntityDao: TreatmentDao,
    private val invoiceItemEntityDao: InvoiceItemDao,
    private val diagnosisEntityDao: DiagnosisDao,
    private val paymentEntityDao: PaymentDao,
    private val beneficiaryAccountEntityDao: BeneficiaryAccountDao
) : TreatmentRepository {

    @OptIn(ExperimentalPagingApi::class)
    override suspend fun fetchSnapshot(accountId: Long, scope: CoroutineScope): Flow<PagingData<DomainTreatment>> {
        // The lookup uses the stored user ref as the user key, with zero when it is unset. A
        // null result sends paging down the by-parent branch.
        val beneficiaryAccount = beneficiaryAccountEntityDao.findByAccountAndUser(accountId, domainSettingRepository.savedUserRef.orZero())
        // Pages hold 10 items. The account is looked up once, before the Pager is built, so every
        // paging source the factory creates uses that same result.
        return Pager(
            config = PagingConfig(pageSize = 10),
            remoteMediator = TreatmentRemoteMediator(claimService, this@TreatmentRepositoryImpl, accountId, remoteKeysDao),
            pagingSourceFactory = {
                if (beneficiaryAccount?.relationship == Relationship.SPOUSE || beneficiaryAccount?.relationship == Relationship.PRIMARY) {
                    treatmentEntityDao.pagingSourceByProgram(accountId)
                } else {
                    treatmentEntityDao.pagingSourceByParent(beneficiaryAccount?.beneficiary?.id.orZero())
                }
            }
        ).flow.map { pagingData -> pagingData.map { DetailedTreatmentMapper.toDomain(it) } }.cachedIn(scope)
    }


    override fun observeTreatment(treatmentCode: String): Flow<ApiResult<DomainTreatment>> =
        flow {
            // When offline, the service is skipped and only local data is observed.
            if (connectionManager.isOnline()) {
                // An error is emitted and local observation still follows. A success is stored
                // rather than emitted, so it reaches collectors through the database flow below.
                when (val result = claimService.fetchTreatment(treatmentCode)) {
                    is ApiResult.ResourceError -> {
                        emit(result)
                    }

                    is ApiResult.ResourceSuccess -> {
                        saveTreatments(listOf(result.data))
                    }

                    else -> {}
                }
            }
            // When no stored row matches the code, a success carrying null data is emitted.
            treatmentEntityDao.observeByReference(treatmentCode).collect { treatment ->
                emit(ApiResult.ResourceSuccess(treatment?.let { DetailedTreatmentMapper.toDomain(it) }))
            }
        }

    override suspend fun saveTreatments(treatments: List<DomainTreatment>) {
        treatments.forEach {
            // The id returned by the insert becomes the foreign key for the invoices, diagnoses
            // and payments written below.
            val domainTreatmentId = treatmentEntityDao.insert(TreatmentEntityMapper.toTreatmentEntity(it))
            // Null invoices or payments write nothing, and null diagnoses become an empty batch.
            it.invoices?.forEach { invoice ->
                val invoiceKey = invoiceEntityDao.insert(TreatmentEntityMapper.toInvoiceKey(invoice, domainTreatmentId))
                invoiceItemEntityDao.insertAll(TreatmentEntityMapper.toInvoiceItemEntities(invoice.items, invoiceKey))
            }
            diagnosisEntityDao.insertAll(it.treatmentDiagnoses?.map { diagnosis -> TreatmentEntityMapper.toDiagnosisEntity(diagnosis, domainTreatmentId) }.orEmpty())
            it.payments?.forEach { payment ->
                paymentEntityDao.insert(TreatmentEntityMapper.toPaymentEntity(payment, domainTreatmentId))
            }
        }
    }

    override suspend fun startTreatment(fields: TreatmentFieldSetters): Flow<ApiResult<DomainTreatment>> {
        return flow {
            // Loading is emitted first. A success is saved before the result is emitted, so the
            // stored copy exists by the time collectors see it. Any other result is emitted
            // unchanged without saving.
            emit(ApiResult.ResourceLoading)
            val result = claimService.startTreatment(fields)
            if (result is ApiResult.ResourceSuccess) {
                saveTreatments(listOf(result.data))
            }
            emit(result)
        }
    }
}
