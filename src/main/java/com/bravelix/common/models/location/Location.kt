/*
 * Coordinates read from the "lat" and "lng" JSON keys, both nullable Doubles.
 */
package com.bravelix.common.models.location

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("lng")
    val lng: Double? = null,
    @SerializedName("lat")
    val lat: Double? = null
)
