package com.bravelix.common.models.location

import com.google.gson.annotations.SerializedName as c_2

/**
 * Null is distinct from false; do not treat it as closed.
 */
data class OpeningHours(
    @c_2("open_now")
    val openNow: Boolean? = null
)
