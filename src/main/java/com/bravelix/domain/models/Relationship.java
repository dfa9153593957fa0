/*
 * Five ways a person can be related, PRIMARY through OTHER.
 */
package com.bravelix.domain.models;

public enum Relationship {
    PRIMARY,
    SPOUSE,
    CHILD,
    NEXTOFKIN,
    OTHER
}
