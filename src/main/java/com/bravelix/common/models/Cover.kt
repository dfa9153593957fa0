/*
 * Holds one cover with its balance, amount and shared flag.
 */
package com.bravelix.common.models

data class Cover(
    var id: Long? = 0,
    var name: String? = null,
    var coverBalance: MonetaryValue,
    var coverAmount: MonetaryValue,
    var shared: Boolean = false
) {
    override fun toString():String {
        // A null name prints as an empty string.
        return name ?: ""
    }
}
