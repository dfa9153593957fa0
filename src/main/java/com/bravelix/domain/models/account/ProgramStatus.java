/*
 * Whether a program is active or inactive; there are only two values.
 */
package com.bravelix.domain.models.account;

public enum ProgramStatus {
    ACTIVE, INACTIVE
}
