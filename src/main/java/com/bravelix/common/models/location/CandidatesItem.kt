/*
 * One entry of the candidates list, mapped by Gson from snake_case JSON keys; every field is
 * nullable, so a key that is absent stays null.
 */
package com.bravelix.common.models.location

import com.google.gson.annotations.SerializedName

data class CandidatesItem(
    @SerializedName("formatted_address")
    val formattedAddress: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("opening_hours")
    val openingHours: OpeningHours? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("geometry")
    val geometry: Geometry? = null
)
