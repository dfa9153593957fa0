/*
 * Pairs a beneficiary with a relationship, optional membership number and optional domain account.
 */
package com.bravelix.common.models

import app.domain.DomainAccount

data class BeneficiaryAccount(
    var id: Long,
    var beneficiary: Beneficiary,
    var relationship: String,
    var membershipNumber: String? =null,
    var account: DomainAccount? =null
)
