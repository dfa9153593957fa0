package com.bravelix.common.models;

import java.util.Map;

/**
 * Gson type token for identifications keyed by name.
 */
public final class IdentificationMapToken extends com.google.gson.reflect.TypeToken<Map<String, ? extends Identification>> {
    /**
     * The value type is a wildcard bound by Identification.
     */
    IdentificationMapToken() {}
}
