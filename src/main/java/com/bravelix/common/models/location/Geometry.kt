/*
 * Wraps the nested "location" object that holds a candidate's coordinates.
 */
package com.bravelix.common.models.location

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("location")
    val location: Location? = null
)
