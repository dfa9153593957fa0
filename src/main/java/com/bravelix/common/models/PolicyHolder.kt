/*
 * Links an optional holder id to an optional Proposer, both null by default.
 */
package com.bravelix.common.models

data class PolicyHolder(
    var id: Long? = null,
    var proposer: Proposer? = null
)
