package com.bravelix.common.models.location

import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults to an empty list, so callers can iterate without a null check.
 */
data class Candidates(
    @c_2("candidates")
    var candidates: List<CandidatesItem> = listOf()
)
