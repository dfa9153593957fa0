/*
 * Two values separating the account holder from any other beneficiary.
 */
package com.bravelix.domain.models;

public enum DomainBeneficiaryType {

    AccountHolder,

    Beneficiary
}
