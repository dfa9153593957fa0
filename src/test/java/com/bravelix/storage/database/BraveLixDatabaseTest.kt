/*
 * Replays the app's own database writes and reads on one Room database obtained from
 * DatabaseFactory, using the same DAO providers and entity mappers the repositories use. Helpers
 * turn domain fixtures into rows parent first, so each child row can carry the key its parent's
 * insert or upsert returned. Tests then read back through DAO queries, Flow.first(), paging
 * sources and the domain mappers. The database is shared by the process, so the Before hook must
 * clear it before each test, or rows from an earlier test would change counts and orderings.
 */
package com.bravelix.storage.database

import android.app.Application
import androidx.paging.PagingSource
import app.billing.DomainDiagnosis
import app.billing.DomainInvoice
import app.billing.DomainInvoiceItem
import app.billing.DomainProduct
import app.billing.DomainTreatment
import app.di.providers.AccountEntityDaoFactory
import app.di.providers.BeneficiaryAccountEntityDaoFactory
import app.di.providers.CoverEntityDaoFactory
import app.di.providers.DatabaseFactory
import app.di.providers.DiagnosisEntityDaoFactory
import app.di.providers.IdentificationEntityDaoFactory
import app.di.providers.InsurancePackageDaoFactory
import app.di.providers.InvoiceEntityDaoFactory
import app.di.providers.InvoiceItemEntityDaoFactory
import app.di.providers.PaymentEntityDaoFactory
import app.di.providers.PolicyHolderEntityDaoFactory
import app.di.providers.ProgramEntityDaoFactory
import app.di.providers.RemoteKeysDaoFactory
import app.di.providers.TreatmentEntityDaoFactory
import app.domain.DomainAccount
import app.domain.DomainBeneficiary
import app.domain.DomainBeneficiaryAccount
import app.domain.DomainCover
import app.domain.DomainIdentification
import app.domain.DomainInsurancePackage
import app.domain.DomainPolicyHolder
import app.domain.DomainProgram
import app.domain.DomainProgramProperties
import app.domain.DomainProposer
import app.data.LocalDataSource
import app.entities.RemoteKeysEntity
import app.mapper.EntityMapper
import app.mapper.ResourceMapper
import app.mappers.DetailedTreatmentMapper
import app.mappers.TreatmentEntityMapper
import app.settings.LocalDataSourceImpl
import app.treatment.detail.DetailedTreatment
import com.bravelix.domain.models.BeneficiaryType
import com.bravelix.domain.models.PaymentStatus
import com.bravelix.domain.models.Relationship
import com.bravelix.domain.models.account.AccountStatus
import com.bravelix.domain.models.account.ProgramStatus
import finance.BalanceInfo
import finance.Payment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Room database as the app opens it (DatabaseFactory and the *DaoFactory providers), on real
 * SQLite: what the treatment, account and sign-out jobs write and read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BraveLixDatabaseTest {

    /**
     * Each DAO below is taken once from this shared database, so every write and read in a test
     * goes to the same tables the Before hook clears.
     */
    private val database: BraveLixDatabase = DatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication())
    private val treatmentDao = TreatmentEntityDaoFactory.provideTreatmentEntityDao(database)
    private val beneficiaryAccountDao = BeneficiaryAccountEntityDaoFactory.provideBeneficiaryAccountEntityDao(database)
    private val remoteKeysDao = RemoteKeysDaoFactory.provideRemoteKeysDao(database)

    /**
     * clearAllTables runs on Dispatchers.IO because Room rejects it on the main thread;
     * runBlocking makes the hook wait until the tables are empty.
     */
    @Before
    fun startEmpty() = runBlocking {
        // The app keeps one database for the process, so every test starts from empty tables.
        withContext(Dispatchers.IO) { database.clearAllTables() }
    }

    // Job 14 and 16: a started treatment is stored with its children and found again by its code.
    @Test
    fun treatmentIsReadBackByCodeWithItsDiagnosesInvoicesAndPayments() = runBlocking {
        // One treatment whose fixture brings one diagnosis, one invoice with one item, and one
        // payment, so each child table gets exactly one row to map back.
        saveTreatments(listOf(treatment(id = 7001, code = "TR-7001", accountRef = 501, beneficiaryRef = 1001)))

        // first() takes the query's current emission; the detail mapper then turns the row and its
        // children into the receipt model.
        val stored = treatmentDao.observeByReference("TR-7001").first()
        val domain = DetailedTreatmentMapper.toDomain(stored)

        assertEquals(7001L, domain.id)
        assertEquals("Jane Doe", domain.patientName)
        // BalanceInfo is compared by value, so amount and currency both have to survive the round
        // trip (1500 and KSH from the fixture).
        assertEquals(BalanceInfo(1500f, "KSH"), domain.totalBill)
        assertEquals("Malaria", domain.treatmentDiagnoses.single().diagnosisName)
        val item = domain.invoices.single().items.single()
        assertEquals("Paracetamol", item.product.productName)
        assertEquals(2, item.quantity)
        assertEquals(BalanceInfo(50f, "KSH"), item.unitPrice)
        assertEquals(PaymentStatus.Approved, domain.payments.single().status)
        // An unknown code makes the flow emit null instead of failing, which is the case the
        // receipt screen sees for a missing treatment.
        assertNull(treatmentDao.observeByReference("TR-0000").first())
    }

    // Job 15: the history tab pages an account's treatments (primary, spouse) or a beneficiary's.
    @Test
    fun historyPagesTreatmentsByAccountOrByBeneficiaryNewestFirst() = runBlocking {
        // Two treatments on account 501 (beneficiaries 1001 and 1002) and one on account 502 for
        // beneficiary 1001, so each filter below matches two rows and must leave out one.
        saveTreatments(
            listOf(
                treatment(id = 7001, code = "TR-7001", accountRef = 501, beneficiaryRef = 1001),
                treatment(id = 7002, code = "TR-7002", accountRef = 501, beneficiaryRef = 1002),
                treatment(id = 7003, code = "TR-7003", accountRef = 502, beneficiaryRef = 1001),
            )
        )

        // By account 501 this yields 7001 and 7002; by beneficiary 1001 it yields 7001 and 7003.
        val byAccount = firstPage { treatmentDao.pagingSourceByProgram(501) }
        val byBeneficiary = firstPage { treatmentDao.pagingSourceByParent(1001) }

        // Every fixture has the same date string, so these expected orders are descending id: 7002
        // before 7001, 7003 before 7001.
        assertEquals(listOf(7002L, 7001L), byAccount.map { it.treatmentEntity.id })
        assertEquals(listOf(7003L, 7001L), byBeneficiary.map { it.treatmentEntity.id })
        // last() is 7001, whose diagnosis and invoice item have to come back with the paged row.
        assertEquals("Malaria", byAccount.last().diagnoses.single().diagnosisName)
        assertEquals(1, byAccount.last().invoices.single().items.size)
        // An account with no treatments gives an empty page, not an invalid result, so the Page
        // cast in firstPage still holds.
        assertTrue(firstPage { treatmentDao.pagingSourceByProgram(999) }.isEmpty())
    }

    // Job 15: the remote mediator keeps the next page to fetch per account, replacing the old one.
    @Test
    fun remoteKeyKeepsTheLatestPagePerAccount() = runBlocking {
        // Same name and filter twice: the read below expecting page 2 relies on the second insert
        // replacing the first.
        remoteKeysDao.insert(RemoteKeysEntity("treatment_page", "501", 1))
        remoteKeysDao.insert(RemoteKeysEntity("treatment_page", "501", 2))

        assertEquals(2, remoteKeysDao.getByNameAndFilter("treatment_page", "501")?.page)
        // Keys are kept per filter, so account 502 has none although 501 does.
        assertNull(remoteKeysDao.getByNameAndFilter("treatment_page", "502"))
    }

    // Jobs 6, 15 and 16: accounts from the programs service are stored with their rows, read back
    // as active accounts, and their beneficiary links drive the privacy rule.
    @Test
    fun activeAccountsAreReadBackWithTheirRowsAndBeneficiaryLinks() = runBlocking {
        // Only the active account is expected back below, so the suspended one has to be left out
        // between the query and ResourceMapper.
        saveAccount(account(id = 501, status = AccountStatus.ACTIVE))
        saveAccount(account(id = 502, status = AccountStatus.SUSPENDED))

        val accounts = ResourceMapper.toAccounts(AccountEntityDaoFactory.provideAccountEntityDao(database).fetchAccounts().first())

        val account = accounts.single()
        assertEquals(501L, account.id)
        assertEquals("Family Cover", account.program.name)
        // DomainProgramProperties(false) in the fixture has to come back as isShowWalletBalance
        // false.
        assertEquals(false, account.program.properties.isShowWalletBalance)
        // The cover fixture holds 40000 first and 50000 second; expecting 40000 here checks that
        // the two balances are not swapped when stored.
        assertEquals(BalanceInfo(40000f, "KSH"), account.insurancePackage.covers.single().coverBalance)
        assertEquals("John Doe", account.policyHolder.proposer.name)
        val child = account.beneficiaryAccounts.single { it.relationship == Relationship.CHILD }
        assertEquals("Amy", child.beneficiary.firstName)
        // Identifications come back as a map keyed by type, so the child's birth certificate is
        // found under its type name.
        assertEquals("B-1", child.beneficiary.identifications["BIRTH_CERTIFICATE"]?.idNumber)

        // Jane's beneficiary id 1001 finds her link row on account 501, which carries the PRIMARY
        // relationship.
        assertEquals(Relationship.PRIMARY, beneficiaryAccountDao.findByAccountAndUser(501, 1001)?.relationship)
        assertEquals(1002L, beneficiaryAccountDao.findByAccountAndBeneficiary(501, 1002)?.beneficiary?.id)
        // An id that is not linked to the account returns null, not an exception.
        assertNull(beneficiaryAccountDao.findByAccountAndBeneficiary(501, 4242))
    }

    // Job 20: signing out empties every Room table through the app's LocalDataSource.
    @Test
    fun signOutEmptiesEveryTable() = runBlocking {
        // An account, a treatment and a remote key are seeded, so every checked table starts
        // non-empty.
        saveAccount(account(id = 501, status = AccountStatus.ACTIVE))
        saveTreatments(listOf(treatment(id = 7001, code = "TR-7001", accountRef = 501, beneficiaryRef = 1001)))
        remoteKeysDao.insert(RemoteKeysEntity("treatment_page", "501", 2))

        // Coroutines started in this scope become children of its Job, so joining those children
        // waits for the clear to finish before the checks.
        val scope = CoroutineScope(Job())
        val signOut: LocalDataSource = LocalDataSourceImpl(database)
        signOut.clearAllTables(scope)
        scope.coroutineContext[Job]!!.children.forEach { it.join() }

        assertTrue(AccountEntityDaoFactory.provideAccountEntityDao(database).fetchAccounts().first().isEmpty())
        assertNull(treatmentDao.observeByReference("TR-7001").first())
        assertNull(beneficiaryAccountDao.findByAccountAndUser(501, 1001))
        assertNull(remoteKeysDao.getByNameAndFilter("treatment_page", "501"))
        // Tables with no DAO read here are counted by raw SQL on IO; the table name is the failure
        // message, so a failing assertion names the table left non-empty.
        withContext(Dispatchers.IO) {
            for (table in listOf("diagnoses", "invoices", "invoice_items", "payments", "covers", "identifications")) {
                database.query("SELECT COUNT(*) FROM $table", null).use { cursor ->
                    cursor.moveToFirst()
                    assertEquals(table, 0, cursor.getInt(0))
                }
            }
        }
    }

    /** The writes of TreatmentRepositoryImpl.saveTreatments. */
    private suspend fun saveTreatments(treatments: List<DomainTreatment>) {
        // Parent rows go first: the treatment's returned key becomes the foreign key of its
        // invoices, diagnoses and payments, and each invoice's key becomes that of its items.
        val invoiceDao = InvoiceEntityDaoFactory.provideInvoiceEntityDao(database)
        val invoiceItemDao = InvoiceItemEntityDaoFactory.provideInvoiceItemEntityDao(database)
        val diagnosisDao = DiagnosisEntityDaoFactory.provideDiagnosisEntityDao(database)
        val paymentDao = PaymentEntityDaoFactory.providePaymentEntityDao(database)
        treatments.forEach {
            val treatmentId = treatmentDao.insert(TreatmentEntityMapper.toTreatmentEntity(it))
            it.invoices.forEach { invoice ->
                val invoiceKey = invoiceDao.insert(TreatmentEntityMapper.toInvoiceKey(invoice, treatmentId))
                invoiceItemDao.insertAll(TreatmentEntityMapper.toInvoiceItemEntities(invoice.items, invoiceKey))
            }
            diagnosisDao.insertAll(it.treatmentDiagnoses.map { diagnosis -> TreatmentEntityMapper.toDiagnosisEntity(diagnosis, treatmentId) })
            it.payments.forEach { payment -> paymentDao.insert(TreatmentEntityMapper.toPaymentEntity(payment, treatmentId)) }
        }
    }

    /** The writes of AccountRepositoryImpl.fetchAccounts for one account. */
    private suspend fun saveAccount(account: DomainAccount) {
        // The upserted account's returned key links the package and policy holder; the program is
        // upserted on its own, and covers and identifications take the package and link keys
        // returned just before them.
        val accountId = AccountEntityDaoFactory.provideAccountEntityDao(database).upsert(EntityMapper.toAccountEntity(account))
        ProgramEntityDaoFactory.provideProgramEntityDao(database).upsert(EntityMapper.toProgramEntity(account.program))
        val packageId = InsurancePackageDaoFactory.provideInsurancePackageDao(database)
            .upsert(EntityMapper.toInsurancePackageEntity(account.insurancePackage, accountId))
        account.insurancePackage.covers.forEach {
            CoverEntityDaoFactory.provideCoverEntityDao(database).upsert(EntityMapper.toCoverEntity(it, packageId))
        }
        PolicyHolderEntityDaoFactory.providePolicyHolderEntityDao(database)
            .upsert(EntityMapper.toPolicyHolderEntity(account.policyHolder, accountId))
        account.beneficiaryAccounts.forEach {
            val beneficiaryAccountId = beneficiaryAccountDao.upsert(EntityMapper.toBeneficiaryAccountEntity(it, accountId))
            IdentificationEntityDaoFactory.provideIdentificationEntityDao(database)
                .upsertAll(EntityMapper.toIdentificationEntities(it.beneficiary.identifications, beneficiaryAccountId))
        }
    }

    // Room's invalidation tracker may still invalidate a source made right after a write; read with a fresh one then.
    private suspend fun firstPage(source: () -> PagingSource<Int, DetailedTreatment>): List<DetailedTreatment> {
        // Each try builds a new source, because a source invalidated during a load cannot be
        // reused.
        while (true) {
            val fresh = source()
            // A refresh with no key, a load size of 10 and no placeholders, which is the first
            // page the history tab would show.
            val page = fresh.load(PagingSource.LoadParams.Refresh(null, 10, false))
            // Only an uninvalidated load is trusted as a Page; otherwise the loop asks for a fresh
            // source and loads again.
            if (!fresh.invalid) return (page as PagingSource.LoadResult.Page).data
        }
    }

    /**
     * Child ids are id times 10 (7001 gives 70010), so two treatments never share diagnosis,
     * invoice, item or payment ids; the last two arguments are the account and beneficiary the
     * paging queries filter on.
     */
    private fun treatment(id: Long, code: String, accountRef: Long, beneficiaryRef: Long): DomainTreatment {
        val unitPrice = BalanceInfo(50f, "KSH")
        return DomainTreatment(
            id, "2024-03-01T09:00:00", "APPROVED", "Jane Doe", code, "Mji Clinic", "Family Cover", "Outpatient", 11L, 31L,
            BalanceInfo(1500f, "KSH"),
            listOf(DomainDiagnosis(id * 10, "Malaria")),
            listOf(DomainInvoice(id * 10, listOf(DomainInvoiceItem(id * 10, 2, DomainProduct("Paracetamol", unitPrice), unitPrice)))),
            listOf(Payment(id * 10, "WALLET", 1500f, "KSH", PaymentStatus.Approved, accountRef, 11L)),
            accountRef, beneficiaryRef
        )
    }

    private fun account(id: Long, status: AccountStatus): DomainAccount {
        // For account 501 this gives program 511, package and cover 5010, and link rows 5011
        // (Jane, 1001, primary) and 5012 (Amy, 1002, child, with a birth certificate), so two
        // accounts never collide.
        val cover = DomainCover(id * 10, "Outpatient", BalanceInfo(40000f, "KSH"), BalanceInfo(50000f, "KSH"), true)
        return DomainAccount(
            id, 0f, DomainProgram(id + 10, "Family Cover", "INSURANCE", ProgramStatus.ACTIVE, 0, DomainProgramProperties(false)), "INSURANCE",
            listOf(
                DomainBeneficiaryAccount(id * 10 + 1, beneficiary(1001, BeneficiaryType.AccountHolder, "Jane", emptyMap()), Relationship.PRIMARY, "M-1"),
                DomainBeneficiaryAccount(
                    id * 10 + 2, beneficiary(1002, BeneficiaryType.Beneficiary, "Amy", mapOf("BIRTH_CERTIFICATE" to DomainIdentification(id * 10, "BIRTH_CERTIFICATE", "B-1", null))),
                    Relationship.CHILD, "M-2"
                ),
            ),
            DomainInsurancePackage(id * 10, "Gold", listOf(cover)), "2025-12-31", "2024-01-01", null, status, null, ProgramStatus.ACTIVE,
            DomainPolicyHolder(id * 10, DomainProposer(77L, "John Doe")), "POL-$id"
        )
    }

    /**
     * Fields are set on a no-argument instance; this. is needed where a parameter shadows the
     * property, while last name and date of birth are the same for every fixture.
     */
    private fun beneficiary(id: Long, type: BeneficiaryType, firstName: String, identifications: Map<String, DomainIdentification>) =
        DomainBeneficiary().apply {
            this.id = id
            this.type = type
            this.firstName = firstName
            lastName = "Doe"
            dateOfBirth = "1990-05-01"
            this.identifications = identifications
        }
}
