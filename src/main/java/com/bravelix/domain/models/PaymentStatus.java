/*
 * States a payment can hold, from draft through approval, rejection or deletion.
 */
package com.bravelix.domain.models;

public enum PaymentStatus {
    Draft,
    Submitted,
    ReSubmitted,
    Approved,
    Rejected,
    PartiallyRejected,
    Deleted,
    UNSUBMITTED

}
