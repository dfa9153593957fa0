/*
 * Holds current and new password; userRef, declared in the body, is left out of equals and
 * toString.
 */
package com.bravelix.common.models

data class ChangePinRequest(
    var newPassword: String,
    var password: String
) {
    var userRef: Long? = null
}
