package com.bravelix.common.models;

import java.util.ArrayList;

/**
 * Gson type token for a list of covers.
 */
public final class CoverListToken extends com.google.gson.reflect.TypeToken<ArrayList<Cover>> {
    /**
     * Keeps ArrayList<Cover> available to Gson at runtime.
     */
    CoverListToken() {}
}
