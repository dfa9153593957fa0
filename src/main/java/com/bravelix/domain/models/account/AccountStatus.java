/*
 * Five states an account can be in, from active to closed.
 */
package com.bravelix.domain.models.account;

public enum AccountStatus {
    ACTIVE, SUSPENDED, PENDING, CLOSED, INACTIVE,

}
