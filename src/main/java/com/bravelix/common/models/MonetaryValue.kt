/*
 * Pairs a nullable float amount with a nullable currency string; the amount defaults to zero.
 */
package com.bravelix.common.models

data class MonetaryValue(
    var amount: Float? = 0f,
    val currency: String? = "",
)
