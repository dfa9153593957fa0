package com.bravelix.common.models;

/**
 * Gson type token for a policy holder.
 */
public final class DatabaseConverter$PolicyHolderConverter$convertToEntityProperty$1 extends com.google.gson.reflect.TypeToken<PolicyHolder> {
    /**
     * Carries the PolicyHolder type for Gson deserialisation.
     */
    DatabaseConverter$PolicyHolderConverter$convertToEntityProperty$1() {}
}
