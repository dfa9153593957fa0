package com.bravelix.common.models

import app.domain.Account2

/**
 * The beneficiary and relationship are required; membership and account may be null.
 */
data class BeneficiaryAccount(
    var id: Long,
    var beneficiary: Beneficiary,
    var relationship: String,
    var membershipNumber: String? =null,
    var account: Account2? =null
)
