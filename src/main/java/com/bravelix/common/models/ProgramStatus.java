/*
 * Two-value program state, with no fields or behaviour of its own.
 */
package com.bravelix.common.models;

public enum ProgramStatus {
    ACTIVE,
    INACTIVE
}
