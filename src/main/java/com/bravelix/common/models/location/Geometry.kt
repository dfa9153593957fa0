package com.bravelix.common.models.location

import com.google.gson.annotations.SerializedName as c_2

/**
 * The location may be null; check it before reading coordinates.
 */
data class Geometry(
    @c_2("location")
    val location: Location? = null
)
