/*
 * Groups a program with its covers and account figures; toString gives the program name, or empty
 * without one.
 */
package com.bravelix.common.models

data class ProgramCoverMapper(
    val program: Program?,
    val covers: ArrayList<Cover>? = arrayListOf(),
    val accountRef: Long,
    val accountBalance: Float,
    val currency: String,
    var membershipNumber: String? = "",
) {
    override fun toString(): String {
        return this.program?.name ?: ""
    }
}
