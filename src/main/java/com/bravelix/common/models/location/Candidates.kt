package com.bravelix.common.models.location

import k8.c_2

/**
 * Defaults to an empty list, so callers can iterate without a null check.
 */
data class Candidates(
    @c_2("candidates")
    var candidates: List<CandidatesItem> = listOf()
)
