package com.bravelix.common.models;

/**
 * Gson type token for a policy holder.
 */
public final class PolicyHolderToken extends com.google.gson.reflect.TypeToken<PolicyHolder> {
    /**
     * Carries the PolicyHolder type for Gson deserialisation.
     */
    PolicyHolderToken() {}
}
