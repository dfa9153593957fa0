/*
 * Two identification kinds: a headshot image or a national ID.
 */
package com.bravelix.domain.models.account;

public enum DomainIdentificationType {
    HEADSHOT,
    NATIONAL_ID
}
