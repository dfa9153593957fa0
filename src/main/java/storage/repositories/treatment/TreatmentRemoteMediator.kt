/*
 * Pages treatments for one account from the claim service into local storage for Paging. A refresh
 * fetches with no page, an append reads the next page number stored under a fixed key for this
 * account, and a prepend never fetches. After each successful fetch the next page number is saved,
 * then the treatments are stored.
 */
package storage.repositories.treatment

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import app.data.TreatmentRepository
import app.db.RemoteKeyDao
import app.entities.RemoteKeysEntity
import app.treatment.detail.DetailedTreatment
import app.result.ApiResult
import service.ClaimService

@ExperimentalPagingApi
class TreatmentRemoteMediator(
    private val claimService: ClaimService,
    private val treatmentRepository: TreatmentRepository,
    private val accountId: Long,
    private val remoteKeysDao: RemoteKeyDao,
) : RemoteMediator<Int, DetailedTreatment>() {

    companion object {
        const val NETWORK_PAGE_SIZE = 10
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, DetailedTreatment>): MediatorResult {
        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> null
                // Earlier pages are never loaded, so the list only grows forward.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // With no stored key, an append reports the end instead of fetching.
                    remoteKeysDao.getByNameAndFilter("treatment_page", accountId.toString())
                        ?.page
                        ?: return MediatorResult.Success(true)
                }
            }


            when (val result = claimService.fetchPage(accountId, page = page)) {
                is ApiResult.ResourceError -> {
                    return MediatorResult.Error(result.exception)
                }

                is ApiResult.ResourceSuccess -> {
                    // A refresh fetches with page null and stores 1; an append of page 3 stores 4.
                    remoteKeysDao.insert(RemoteKeysEntity("treatment_page", accountId.toString(), (page ?: 0) + 1))
                    treatmentRepository.saveTreatments(result.data)
                    // A page with fewer than 10 items, say 7, ends pagination.
                    return MediatorResult.Success(endOfPaginationReached = result.data.size < NETWORK_PAGE_SIZE)
                }
                else -> {
                    // Any other result kind is reported as a failure.
                    return MediatorResult.Error(Exception("Something went wrong!"))
                }
            }
        } catch (exception: Exception) {
            return MediatorResult.Error(exception)
        }
    }
}
