/*
 * Enum of three customer care action kinds: CALL, EMAIL and LINK.
 */
package com.bravelix.common.models;

public enum CustomerCareAction {
    CALL,
    EMAIL,
    LINK
}
