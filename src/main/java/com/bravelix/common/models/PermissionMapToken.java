package com.bravelix.common.models;

import java.util.HashMap;

/**
 * Gson type token for a map of strings to integers.
 */
public final class PermissionMapToken extends com.google.gson.reflect.TypeToken<HashMap<String, Integer>> {
    /**
     * Declares HashMap<String, Integer>, not the ArrayList<String> that PermissionConverter reads.
     */
    PermissionMapToken() {}
}
