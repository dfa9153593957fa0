/*
 * Two identification kinds, HEADSHOT and NATIONAL_ID, with no fields or behaviour.
 */
package com.bravelix.common.models;

public enum IdentificationType {
    HEADSHOT, NATIONAL_ID
}
