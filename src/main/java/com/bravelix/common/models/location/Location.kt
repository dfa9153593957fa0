package com.bravelix.common.models.location

import com.google.gson.annotations.SerializedName as c_2

/**
 * Either coordinate may be null, so check both before building a position.
 */
data class Location(
    @c_2("lng")
    val lng: Double? = null,
    @c_2("lat")
    val lat: Double? = null
)
