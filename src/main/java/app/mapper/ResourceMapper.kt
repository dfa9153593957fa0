/*
 * Rebuilds each stored account from its AccountWithStatus row. toAccount copies the account's
 * columns and converts the program, the package with its covers, the policy holder and the
 * beneficiary accounts through the private helpers. A program, package or policy holder that is
 * absent stays null, and empty child lists give empty lists.
 */
package app.mapper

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
import entities.BeneficiaryAccountEntity
import entities.CoverEntity
import entities.IdentificationEntity
import entities.ProgramEntity
import finance.BalanceInfo
import relations.AccountWithStatus

/**
 * Turns the stored accounts (with their related rows) back into the accounts the rest of the app
 * reads, the reverse of EntityMapper.
 */
object ResourceMapper {

    fun toAccounts(accounts: List<AccountWithStatus>): List<DomainAccount> = accounts.map { toAccount(it) }

    private fun toAccount(row: AccountWithStatus): DomainAccount {
        val account = row.account
        // virtualAccountRef and programStatus are read back from the row, but
        // EntityMapper.toAccountEntity writes both as null. The package's covers come from
        // row.covers and are not read when the row has no package.
        return DomainAccount(
            account.id,
            account.balance,
            row.program?.let { toProgram(it) },
            account.programType,
            row.beneficiaryAccounts.map { toBeneficiaryAccount(it, row.identifications) },
            row.insurancePackage?.let { DomainInsurancePackage(it.id, it.name, row.covers.map { cover -> toCover(cover) }) },
            account.expiryDate,
            account.activationDate,
            account.virtualAccountRef,
            account.status,
            account.lastSaveDate,
            account.programStatus,
            row.policyHolder?.let { holder ->
                DomainPolicyHolder(holder.id, holder.proposer?.let { DomainProposer(it.proposerId, it.name) })
            },
            account.policyNumber
        )
    }

    /**
     * showWalletBalance is wrapped back into a properties object, so a program read back always
     * has properties.
     */
    private fun toProgram(program: ProgramEntity): DomainProgram = DomainProgram(
        program.id, program.name, program.type, program.status, program.paymentAccountRef,
        DomainProgramProperties(program.showWalletBalance)
    )

    /**
     * Both BalanceInfo objects are built even when their stored columns are null, and the shared
     * column fills the cover's last argument.
     */
    private fun toCover(cover: CoverEntity): DomainCover = DomainCover(
        cover.id, cover.name, BalanceInfo(cover.coverBalanceAmount, cover.coverBalanceCurrency),
        BalanceInfo(cover.coverAmount, cover.coverCurrency), cover.isShared
    )

    /**
     * The beneficiary gets the identifications stored under this beneficiary account, keyed by
     * document type.
     */
    private fun toBeneficiaryAccount(
        beneficiaryAccount: BeneficiaryAccountEntity,
        identifications: List<IdentificationEntity>
    ): DomainBeneficiaryAccount {
        // stored may be null; then each copied beneficiary field is null, but identifications are
        // still filled in.
        val stored = beneficiaryAccount.beneficiary
        val beneficiary = DomainBeneficiary().apply {
            id = stored?.id
            type = stored?.type
            firstName = stored?.firstName
            lastName = stored?.lastName
            phone = stored?.phoneNumber
            dateOfBirth = stored?.dateOfBirth
            // Only identifications whose beneficiaryAccountRef equals this row's id are kept.
            // associate keeps the last entry for a repeated type, and a null type becomes an
            // empty-string key, so two untyped identifications collapse into one.
            this.identifications = identifications
                .filter { it.beneficiaryAccountRef == beneficiaryAccount.id }
                .associate { it.identificationType.orEmpty() to DomainIdentification(it.id, it.identificationType, it.idNumber, it.imageUrl) }
        }
        return DomainBeneficiaryAccount(beneficiaryAccount.id, beneficiary, beneficiaryAccount.relationship, beneficiaryAccount.membershipNumber)
    }
}
