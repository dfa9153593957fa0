package com.bravelix.common.models;

import java.util.ArrayList;

/**
 * Gson type token for a list of beneficiary accounts.
 */
public final class BeneficiaryAccountListToken extends com.google.gson.reflect.TypeToken<ArrayList<BeneficiaryAccount>> {
    /**
     * Subclassing keeps the full generic type for Gson to read.
     */
    BeneficiaryAccountListToken() {}
}
