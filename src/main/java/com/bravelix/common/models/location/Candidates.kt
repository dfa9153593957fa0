/*
 * Gson model for a JSON object whose "candidates" array becomes CandidatesItem entries.
 */
package com.bravelix.common.models.location

import com.google.gson.annotations.SerializedName

data class Candidates(
    @SerializedName("candidates")
    var candidates: List<CandidatesItem> = listOf()
)
