/*
 * Groups a named package with the mutable list of covers it holds.
 */
package com.bravelix.common.models

data class InsurancePackage(
    var name: String,
    var covers: ArrayList<Cover>
)
