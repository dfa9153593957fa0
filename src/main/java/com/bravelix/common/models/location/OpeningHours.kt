/*
 * Holds the "open_now" flag, which stays null when the key is absent.
 */
package com.bravelix.common.models.location

import com.google.gson.annotations.SerializedName

data class OpeningHours(
    @SerializedName("open_now")
    val openNow: Boolean? = null
)
