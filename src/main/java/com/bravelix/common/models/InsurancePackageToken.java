package com.bravelix.common.models;

/**
 * Gson type token for an insurance package.
 */
public final class InsurancePackageToken extends com.google.gson.reflect.TypeToken<InsurancePackage> {
    /**
     * Carries the InsurancePackage type for Gson deserialisation.
     */
    InsurancePackageToken() {}
}
