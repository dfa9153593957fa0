package app.mapper

import app.domain.DomainAccount
import app.domain.DomainBeneficiaryAccount
import app.domain.DomainCover
import app.domain.DomainIdentification
import app.domain.DomainInsurancePackage
import app.domain.DomainPolicyHolder
import app.domain.DomainProgram
import entities.AccountEntity
import entities.BeneficiaryAccountEntity
import entities.BeneficiaryEntity
import entities.CoverEntity
import entities.IdentificationEntity
import entities.PackageModel
import entities.PolicyHolderEntity
import entities.ProgramEntity
import entities.ProposerModel

/**
 * Turns the accounts that the programs service sends into the rows of the Room account tables.
 * A row that belongs to another one gets that row's id (accountId, packageId,
 * beneficiaryAccountId) as returned by the insert of its parent.
 */
object EntityMapper {

    /**
     * DomainAccount exposes no programStatus or virtualAccountRef, so those two columns stay NULL.
     */
    fun toAccountEntity(account: DomainAccount): AccountEntity = AccountEntity(
        account.id, account.balance, account.program?.id, account.programType, account.insurancePackage?.id,
        account.expiryDate, account.activationDate, null, account.status, account.lastSaveDate, null,
        account.policyHolder?.id, account.policyNumber
    )

    /**
     * A program sent without properties shows its wallet balance, as ProgramProperties does by
     * default.
     */
    fun toProgramEntity(program: DomainProgram): ProgramEntity = ProgramEntity(
        program.id, program.name, program.type, program.status, program.paymentAccountRef,
        program.properties?.isShowWalletBalance ?: true
    )

    /**
     * Only the package row is built here. Its covers go through toCoverEntity, under the id this
     * row's insert returns.
     */
    fun toInsurancePackageEntity(insurancePackage: DomainInsurancePackage, accountId: Long): PackageModel =
        PackageModel(insurancePackage.id, insurancePackage.name, accountId)

    /**
     * The balance and the full amount are each kept as an amount and its currency label. The
     * cover's enabled flag is what the shared column holds.
     */
    fun toCoverEntity(cover: DomainCover, packageId: Long): CoverEntity = CoverEntity(
        cover.id, cover.name, cover.coverBalance?.amount, cover.coverBalance?.balance,
        cover.coverAmount?.amount, cover.coverAmount?.balance, cover.isEnabled, packageId
    )

    /**
     * A holder without a proposer is stored with a null proposer, and ResourceMapper reads that
     * back as none.
     */
    fun toPolicyHolderEntity(policyHolder: DomainPolicyHolder, accountId: Long): PolicyHolderEntity =
        PolicyHolderEntity(policyHolder.id, accountId, policyHolder.proposer?.let { ProposerModel(it.id, it.name) })

    /**
     * The beneficiary is stored inside the row. A user logs in as a beneficiary and the services
     * know the user by that beneficiary's id, so the beneficiary id is also the row's user_ref,
     * which findByAccountAndUser matches against the signed-in user.
     */
    fun toBeneficiaryAccountEntity(beneficiaryAccount: DomainBeneficiaryAccount, accountId: Long): BeneficiaryAccountEntity {
        val beneficiary = beneficiaryAccount.beneficiary
        return BeneficiaryAccountEntity(
            beneficiaryAccount.id, beneficiaryAccount.relationship, beneficiaryAccount.membershipNumber,
            BeneficiaryEntity(
                beneficiary.id, beneficiary.type, beneficiary.firstName, null, beneficiary.lastName,
                beneficiary.phone, beneficiary.dateOfBirth, null, beneficiary.id
            ),
            accountId
        )
    }

    /**
     * One row per identification of the map (keyed by document name), under the given beneficiary
     * account.
     */
    fun toIdentificationEntities(
        identifications: Map<String, DomainIdentification?>,
        beneficiaryAccountId: Long
    ): List<IdentificationEntity> = identifications.values.filterNotNull().map {
        // Null entries are dropped and the map keys are not stored. ResourceMapper rebuilds the
        // map keyed by identificationType, so a key that differs from its entry's type comes back
        // changed. An empty map gives no rows.
        IdentificationEntity(it.id, it.identificationType, it.idNumber, it.imageUrl, beneficiaryAccountId)
    }
}
