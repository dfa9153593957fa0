package app.mapper

import app.domain.Account2
import app.domain.Beneficiary2
import app.domain.BeneficiaryAccount2
import app.domain.Cover2
import app.domain.Identification2
import app.domain.InsurancePackage2
import app.domain.PolicyHolder2
import app.domain.Program2
import app.domain.ProgramProperties2
import app.domain.Proposer2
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

    fun toAccounts(programs: List<AccountWithStatus>): List<Account2> = programs.map { toAccount(it) }

    private fun toAccount(row: AccountWithStatus): Account2 {
        val account = row.account
        return Account2(
            account.id,
            account.balance,
            row.program?.let { toProgram(it) },
            account.programType,
            row.beneficiaryAccounts.map { toBeneficiaryAccount(it, row.identifications) },
            row.insurancePackage?.let { InsurancePackage2(it.id, it.name, row.covers.map { cover -> toCover(cover) }) },
            account.expiryDate,
            account.activationDate,
            account.virtualAccountRef,
            account.status,
            account.lastSaveDate,
            account.programStatus,
            row.policyHolder?.let { holder ->
                PolicyHolder2(holder.id, holder.proposer?.let { Proposer2(it.proposerId, it.name) })
            },
            account.policyNumber
        )
    }

    private fun toProgram(program: ProgramEntity): Program2 = Program2(
        program.id, program.name, program.type, program.status, program.paymentAccountRef,
        ProgramProperties2(program.showWalletBalance)
    )

    private fun toCover(cover: CoverEntity): Cover2 = Cover2(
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
    ): BeneficiaryAccount2 {
        val stored = beneficiaryAccount.beneficiary
        val beneficiary = Beneficiary2().apply {
            id = stored?.id
            type = stored?.type
            firstName = stored?.firstName
            lastName = stored?.lastName
            phone = stored?.phoneNumber
            dateOfBirth = stored?.dateOfBirth
            this.identifications = identifications
                .filter { it.beneficiaryAccountRef == beneficiaryAccount.id }
                .associate { it.identificationType.orEmpty() to Identification2(it.id, it.identificationType, it.idNumber, it.imageUrl) }
        }
        return BeneficiaryAccount2(beneficiaryAccount.id, beneficiary, beneficiaryAccount.relationship, beneficiaryAccount.membershipNumber)
    }
}
