package com.bravelix.common.models;

/**
 * Gson type token for a monetary value.
 */
public final class DatabaseConverter$MonetaryValueConverter$convertToEntityProperty$1 extends com.google.gson.reflect.TypeToken<MonetaryValue> {
    /**
     * Carries the MonetaryValue type for Gson deserialisation.
     */
    DatabaseConverter$MonetaryValueConverter$convertToEntityProperty$1() {}
}
