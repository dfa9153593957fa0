package com.bravelix.common.models;

/**
 * Gson type token for a monetary value.
 */
public final class MonetaryValueToken extends com.google.gson.reflect.TypeToken<MonetaryValue> {
    /**
     * Carries the MonetaryValue type for Gson deserialisation.
     */
    MonetaryValueToken() {}
}
