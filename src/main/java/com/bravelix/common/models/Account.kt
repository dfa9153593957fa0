/*
 * An ObjectBox entity holding an account's balance, program, beneficiaries, policy and dates, with
 * helpers that format the activation-to-expiry period and pick the account holder's beneficiary
 * entry.
 */
package com.bravelix.common.models

import utils.Formatters
import io.objectbox.annotation.Entity

@Entity
data class Account(
    var internalId: Long? = 0,
    var id: Long? = 0,
    var balance: Float? = 0f,
    var program: Program? = null,
    var programType: String? = null,
    var beneficiaryAccounts: ArrayList<BeneficiaryAccount>? = arrayListOf(),
    var insurancePackage: InsurancePackage? = null,
    var expiryDate: String? = null,
    var activationDate: String? = null,
    var virtualAccountRef: Long? = null,
    var status: AccountStatus? = null,
    var lastSaveDate: String? = null,
    var programStatus: ProgramStatus? = ProgramStatus.ACTIVE,
    var policyHolder:PolicyHolder? =null,
    var policyNumber:String? = null
) {

    fun formatPolicyPeriod(): String {
        return "${Formatters.formatDate(activationDate ?: "","dd-MM-yyyy")} - ${
            Formatters.formatDate(
                expiryDate ?: "","dd-MM-yyyy"
            )
        }"
    }

    fun getPrimaryBeneficiaryAccount(): BeneficiaryAccount {
        // This throws NoSuchElementException when the list is null, empty or has no AccountHolder;
        // if several match, the first wins.
        return (beneficiaryAccounts?:emptyList()).first { it.beneficiary.type == BeneficiaryType.AccountHolder }
    }
}
