/*
 * Five account states, stored through AccountStatusConverter.
 */
package com.bravelix.common.models;

public enum AccountStatus {
    ACTIVE, SUSPENDED, PENDING, CLOSED, INACTIVE
}
