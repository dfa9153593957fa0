/*
 * Caches accounts fetched from the remote program service in local tables, exposes them as a flow
 * read back from the local account table, and decides whether the current user may see a
 * beneficiary's details on an account. observeAccounts writes each account first, then its
 * program, its package with covers, its policy holder, and its beneficiaries with their
 * identifications. Child rows are keyed by values returned from the parent upserts. checkAccess
 * reads the saved user ref from preferences and compares two beneficiary records on the same
 * account. Two private Date extensions compute the whole years of age that check needs.
 */
package app.account

import app.result.ApiResult
import app.data.AccountRepository
import app.data.Preferences
import app.data.remote.ProgramService
import app.domain.DomainAccount
import app.mapper.EntityMapper
import app.mapper.ResourceMapper
import app.network.ConnectionManager
import app.util.orZero
import account.persistence.ProgramDao
import account.persistence.AccountDao
import account.persistence.BeneficiaryAccountDao
import account.persistence.CoverDao
import account.persistence.IdentificationDao
import account.persistence.InsurancePackageDao
import account.persistence.PolicyHolderDao
import com.bravelix.domain.models.Relationship
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * observeAccounts writes every DAO given here, while checkAccess only reads the
 * beneficiary-account DAO and the preferences.
 */
class AccountRepositoryImpl(
    private val programService: ProgramService,
    private val accountEntityDao: AccountDao,
    private val programEntityDao: ProgramDao,
    private val insurancePackageDao: InsurancePackageDao,
    private val coverEntityDao: CoverDao,
    private val policyHolderEntityDao: PolicyHolderDao,
    private val beneficiaryAccountEntityDao: BeneficiaryAccountDao,
    private val identificationEntityDao: IdentificationDao,
    private val connectionManager: ConnectionManager,
    private val domainSettingRepository: Preferences
) : AccountRepository {

    companion object {}

    override suspend fun checkAccess(beneficiaryId: Long, accountId: Long): Boolean {
        // The stored user ref picks out the current user's beneficiary record.
        val userRef = domainSettingRepository.savedUserRef.orZero()

        // Both lookups are scoped to the same accountId, so a user or beneficiary who is not on
        // this account resolves to null.
        val currentUser =
            beneficiaryAccountEntityDao.findByAccountAndUser(accountId, userRef)
        val requestedUser =
            beneficiaryAccountEntityDao.findByAccountAndBeneficiary(accountId, beneficiaryId)

        val currentBeneficiary = currentUser?.beneficiary?.id
        val requestedBeneficiary = requestedUser?.beneficiary?.id

        // Beneficiary ids are compared rather than whole records, so two relationship rows for the
        // same beneficiary still count as the same person.
        val isSameBeneficiary = currentBeneficiary == requestedBeneficiary
        // isAdult is true only when more than 18 full years have passed since the yyyy-MM-dd date
        // of birth, so someone exactly 18 counts as not adult. A missing requested user or a
        // missing date of birth falls back to true. A string the format cannot parse makes parse
        // throw, and the exception propagates out of checkAccess.
        val isAdult = requestedUser?.beneficiary?.dateOfBirth
            ?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it) }
            ?.let { it.yearsBetween(Date()) > 18 }
            ?: true

        // a primary and a spouse cannot see each other's details;
        // an adult other than the current beneficiary cannot be seen either
        val isBlocked =
            currentUser?.relationship == Relationship.SPOUSE && requestedUser?.relationship == Relationship.PRIMARY ||
                    (currentUser?.relationship == Relationship.PRIMARY && requestedUser?.relationship == Relationship.SPOUSE)
                    || (!isSameBeneficiary && isAdult)

        // Access is granted exactly when none of the blocking cases holds. If either lookup
        // returns null, its relationship and id are null too. Two nulls make isSameBeneficiary true.
        return !isBlocked
    }

    override fun observeAccounts(userId: Long): Flow<ApiResult<List<DomainAccount>>> {
        // The flow is cold: nothing is fetched or written until it is collected, and each new
        // collection repeats the network round trip.
        return flow {
            // When offline, the remote step is skipped entirely and collectors get only the stored
            // accounts, with no loading state first.
            if (connectionManager.isConnected()) {
                emit(ApiResult.ResourceLoading)

                when (val resource = programService.fetchAccounts(userId)) {
                    is ApiResult.ResourceError -> {
                        // An error is emitted, but the flow still continues to the database read
                        // below, so collectors see the error followed by the cached accounts.
                        emit(ApiResult.error(resource.error))
                    }

                    is ApiResult.ResourceSuccess -> {
                        // account
                        resource.data.forEach {
                            // The account row is written before its children because the value
                            // upsert returns is passed on as the account reference for the
                            // package, policy holder and beneficiary rows.
                            var accountId = accountEntityDao.upsert(
                                EntityMapper.toAccountEntity(it)
                            )

                            // program
                            it.program?.let {
                                // Unlike the other child rows, the program entity is built without
                                // the account reference.
                                programEntityDao.upsert(EntityMapper.toProgramEntity(it))
                            }

                            // insurance package
                            it.insurancePackage?.let { insurancePackage ->
                                var packageId = insurancePackageDao.upsert(
                                    EntityMapper.toInsurancePackageEntity(insurancePackage, accountId)
                                )
                                // package covers
                                insurancePackage.covers?.forEach { cover ->
                                    coverEntityDao.upsert(EntityMapper.toCoverEntity(cover, packageId))
                                }
                            }

                            // policy holder
                            it.policyHolder?.let { policyHolder ->
                                policyHolderEntityDao.upsert(
                                    EntityMapper.toPolicyHolderEntity(policyHolder, accountId)
                                )
                            }

                            // beneficiaries
                            it.beneficiaryAccounts?.forEach { beneficiaryAccount ->
                                // if beneficiaryId exists, skip
                                val beneficiaryId = beneficiaryAccount.beneficiary.id ?: 0L

                                // A beneficiary with no id is looked up as 0L.
                                val exists =
                                    beneficiaryAccountEntityDao.findByAccountAndBeneficiary(
                                        accountId,
                                        beneficiaryId
                                    ) != null

                                // Beneficiaries already stored for this account are left as they
                                // are, so server changes to them or their identifications are not
                                // written.
                                if (!exists) {
                                    // The returned value links the identification rows to this
                                    // beneficiary-account row. A null identifications list results
                                    // in an empty list being upserted.
                                    val beneficiaryAccountId = beneficiaryAccountEntityDao.upsert(
                                        EntityMapper.toBeneficiaryAccountEntity(
                                            beneficiaryAccount,
                                            accountId
                                        )
                                    )

                                    // identifications - only populate when beneficiary doesnot exist.
                                    identificationEntityDao.upsertAll(
                                        beneficiaryAccount.beneficiary.identifications
                                            ?.let { identifications ->
                                                EntityMapper.toIdentificationEntities(
                                                    identifications,
                                                    beneficiaryAccountId
                                                )
                                            } ?: emptyList()
                                    )
                                }
                            }

                        }
                    }
                }
            }

            // get accounts from db
            accountEntityDao.fetchAccounts().collect { accounts ->
                emit(ApiResult.ResourceSuccess(ResourceMapper.toAccounts(accounts)))
            }
        }
    }

    // full years from this date up to [to]
    private fun Date.yearsBetween(to: Date): Int {
        val from = this
        val fromCalendar = from.calendar()
        val toCalendar = to.calendar()
        // Example: a year gap of 24, where the start day of month 15 is later than the end day 14
        // in the same month, returns 23.
        val diffYear: Int = toCalendar.get(YEAR) - fromCalendar.get(YEAR)
        if (fromCalendar.get(MONTH) > toCalendar.get(MONTH) ||
            fromCalendar.get(MONTH) == toCalendar.get(MONTH) && fromCalendar.get(DAY_OF_MONTH) > toCalendar.get(
                DAY_OF_MONTH
            )
        ) {
            return diffYear - 1
        }
        return diffYear
    }

    /**
     * Fields are read in the default time zone, and the US locale fixes the calendar system used
     * for the year, month and day.
     */
    private fun Date.calendar(): Calendar {
        val cal = Calendar.getInstance(Locale.US)
        cal.time = this
        return cal
    }

}
