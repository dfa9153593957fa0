/*
 * Outcome of an authentication attempt: only SUCCESS or FAILED.
 */
package com.bravelix.extentions;

public enum AuthStatus {
    SUCCESS,
    FAILED
}
