package com.bravelix.common.models.location

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable with a null default; callers must handle absent values.
 */
data class CandidatesItem(
    @c_2("formatted_address")
    val formattedAddress: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("opening_hours")
    val openingHours: OpeningHours? = null,
    @c_2("rating")
    val rating: Double? = null,
    @c_2("geometry")
    val geometry: Geometry? = null
)
