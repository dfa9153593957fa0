/*
 * Two beneficiary kinds; BeneficiaryTypeConverter stores each one by its constant name.
 */
package com.bravelix.common.models;

public enum BeneficiaryType {
    AccountHolder, Beneficiary
}
