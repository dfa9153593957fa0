package app.repository

import android.app.Application
import androidkeystore.AndroidKeyStoreProvider
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import app.billing.DomainTreatment
import app.result.ApiResult
import app.treatment.detail.DetailedTreatment
import app.treatment.flow.TreatmentRequestMapper
import backend.BackendStandIn
import com.bravelix.common.models.TreatmentRequest
import com.bravelix.common.models.User
import com.bravelix.domain.models.BeneficiaryType
import com.bravelix.domain.models.Relationship
import entities.BeneficiaryAccountEntity
import entities.BeneficiaryEntity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.repositories.treatment.TreatmentRemoteMediator

/**
 * The treatment side, signed in as Jane (user 1001): her accounts from the programs service into
 * Room, the treatment history paged from the claims service into Room, a new treatment sent to
 * the claims service, and the rule on whose treatments she may open. In the backend's seed, the
 * Health Wallet (account 501) has twelve treatments and the Gold Cover (account 502) one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TreatmentFamiliesTest {

    private var backend: BackendStandIn? = null
    private lateinit var graph: MemberGraph

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        // Trampoline runs Rx work on the calling thread, so blockingGet and the repositories
        // finish before the assertions run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Started before the graph and the login, which both talk to it.
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT)
        graph = MemberGraph(RuntimeEnvironment.getApplication())
        // As the login screen does before the treatment screens open.
        graph.userRepository.login(User("254712345678", "1234")).blockingGet()
    }

    @After
    fun tearDown() {
        // If setUp failed before graph was set, graph.close() throws, and the finally block still
        // stops the backend and resets Rx.
        try {
            graph.close()
        } finally {
            backend?.stop()
            // Resets the schedulers so later test classes get the normal ones back.
            RxAndroidPlugins.reset()
            RxJavaPlugins.reset()
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun treatmentHistoryIsPagedFromTheClaimsServiceIntoRoom() = runBlocking {
        val remoteKeys = graph.database.remoteKeysDao()
        val mediator = TreatmentRemoteMediator(graph.claimService, graph.treatmentRepository, 501L, remoteKeys)
        // No pages are loaded yet, and PagingConfig(10) matches the page size of 10 that fetchPage
        // uses.
        val state = PagingState<Int, DetailedTreatment>(emptyList(), null, PagingConfig(10), 0)

        val first = mediator.load(LoadType.REFRESH, state)
        // Twelve treatments are seeded and the first page brings 10, so more remain.
        assertFalse((first as MediatorResult.Success).endOfPaginationReached)
        assertEquals(1, remoteKeys.getByNameAndFilter("treatment_page", "501")?.page)
        assertEquals(10, storedTreatments(501L).size)

        // The append brings the last 2 (10 + 2 = 12), and a short page ends pagination.
        val second = mediator.load(LoadType.APPEND, state)
        assertTrue((second as MediatorResult.Success).endOfPaginationReached)
        assertEquals(2, remoteKeys.getByNameAndFilter("treatment_page", "501")?.page)
        val stored = storedTreatments(501L)
        assertEquals(12, stored.size)
        // Twelve distinct codes across the 12 rows show that the append added rows instead of
        // replacing them.
        assertEquals((3001L..3012L).map { "TRX$it" }.toSet(), stored.map { it.treatmentEntity.treatmentCode }.toSet())
    }

    @Test
    fun aConfirmedTreatmentReachesTheClaimsServiceWithTheRequestAndIsStored() = runBlocking {
        // John at Westlands, paid from the Dental cover of the Gold Cover account.
        val request = TreatmentRequest(
            providerName = "Westlands Health Centre", accountHolderRef = 1001L, beneficiaryRef = 1002L,
            patientName = "John Doe", phoneNumber = "254712345679", providerCode = "234567", providerRef = 202L,
            insuranceCoverRef = 42L, accountRef = 502L, programRef = 12L
        )

        // toList waits for the flow to complete, so results holds every emission from loading to
        // the final result.
        val results = graph.treatmentRepository.startTreatment(TreatmentRequestMapper.toRequestBuilder(request)).toList()

        assertEquals(ApiResult.ResourceLoading, results.first())
        val treatment = (results.last() as ApiResult.ResourceSuccess<DomainTreatment>).data
        assertEquals("John Doe", treatment.patientName)
        assertEquals("Westlands Health Centre", treatment.providerName)
        // The request carries only cover ref 42, so the cover name comes back from the claims
        // service.
        assertEquals("Dental", treatment.insuranceCoverName)
        assertEquals(502L, treatment.accountRef)

        // The receipt screen reads it back by its code.
        val receipt = graph.treatmentRepository.observeTreatment(treatment.treatmentCode)
            .first { it is ApiResult.ResourceSuccess<*> && it.data != null } as ApiResult.ResourceSuccess<*>
        assertEquals(treatment.treatmentCode, (receipt.data as DomainTreatment).treatmentCode)
        // Exactly one row shows that reading the receipt back did not store the treatment again.
        assertEquals(1, storedTreatments(502L).count { it.treatmentEntity.treatmentCode == treatment.treatmentCode })
    }

    @Test
    fun accountsAreStoredInRoomAndOnlyPermittedTreatmentsOpen() = runBlocking {
        // Skips the loading emissions and waits for the first success.
        val accounts = graph.accountSource.observeAccounts(1001L)
            .first { it is ApiResult.ResourceSuccess<*> } as ApiResult.ResourceSuccess<*>
        assertEquals(setOf(501L, 502L), (accounts.data as List<*>).map { (it as app.domain.DomainAccount).id }.toSet())

        // Jane, the primary member of the Health Wallet: her own and her child's, not her spouse's.
        assertTrue(graph.accountSource.checkAccess(1001L, 501L))
        assertTrue(graph.accountSource.checkAccess(1003L, 501L))
        assertFalse(graph.accountSource.checkAccess(1002L, 501L))

        // An adult member other than herself stays closed to her too, whatever the relationship.
        graph.database.beneficiaryAccountEntityDao().upsert(
            BeneficiaryAccountEntity(9004L, Relationship.CHILD, "HW-0004",
                BeneficiaryEntity(1004L, BeneficiaryType.Beneficiary, "Baraka", null, "Doe", null, "2000-01-01", null, 1004L), 501L)
        )
        // This member is listed as CHILD but born in 2000, and is still denied, so the
        // relationship alone does not open a member's treatments.
        assertFalse(graph.accountSource.checkAccess(1004L, 501L))

        // Signed in as John, the spouse: the primary's treatments are closed, his own and the child's open.
        graph.settings.setUserRef(1002L)
        // setUserRef switches the signed-in member without a new login, and checkAccess follows
        // it.
        assertFalse(graph.accountSource.checkAccess(1001L, 501L))
        assertTrue(graph.accountSource.checkAccess(1002L, 501L))
        assertTrue(graph.accountSource.checkAccess(1003L, 501L))
    }

    /** The account's treatments as the history list reads them from Room. */
    private suspend fun storedTreatments(accountRef: Long): List<DetailedTreatment> {
        // Room's invalidation tracker may still invalidate a source made right after a write; read with a fresh one then.
        while (true) {
            val source = graph.database.treatmentEntityDao().pagingSourceByProgram(accountRef)
            // 100 is above the twelve seeded rows, so one load returns all of an account's
            // treatments.
            val page = source.load(PagingSource.LoadParams.Refresh(null, 100, false))
            if (!source.invalid) return (page as PagingSource.LoadResult.Page).data
        }
    }
}
