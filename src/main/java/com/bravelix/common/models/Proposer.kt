/*
 * Holds an optional proposer id and name, both null by default.
 */
package com.bravelix.common.models

data class Proposer(
    var id: Long? = null,
    var name: String? = null,
) {
    override fun toString(): String {
        return "Proposer(id=$id, name=$name)"
    }
}
