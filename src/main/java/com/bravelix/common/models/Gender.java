/*
 * Two gender constants; the Beneficiary cursor stores gender as a String, not as this enum.
 */
package com.bravelix.common.models;

public enum Gender {
    MALE, FEMALE
}
