/*
 * Two kinds of beneficiary: the account holder or another beneficiary.
 */
package com.bravelix.domain.models;

public enum BeneficiaryType {

    AccountHolder,

    Beneficiary
}
