package com.bravelix.common.models;

import java.util.Map;

/**
 * Gson type token for identifications keyed by name.
 */
public final class DatabaseConverter$IdentificationConverter$convertToEntityProperty$1 extends com.google.gson.reflect.TypeToken<Map<String, ? extends Identification>> {
    /**
     * The value type is a wildcard bound by Identification.
     */
    DatabaseConverter$IdentificationConverter$convertToEntityProperty$1() {}
}
