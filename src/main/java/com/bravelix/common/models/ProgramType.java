/*
 * Program kinds; unlike the other enums here, the constants are mixed case.
 */
package com.bravelix.common.models;

public enum ProgramType {
    Insurance,
    Savings,
    Fund
}
