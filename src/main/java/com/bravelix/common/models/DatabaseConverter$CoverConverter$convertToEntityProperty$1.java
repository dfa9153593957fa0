package com.bravelix.common.models;

import java.util.ArrayList;

/**
 * Gson type token for a list of covers.
 */
public final class DatabaseConverter$CoverConverter$convertToEntityProperty$1 extends com.google.gson.reflect.TypeToken<ArrayList<Cover>> {
    /**
     * Keeps ArrayList<Cover> available to Gson at runtime.
     */
    DatabaseConverter$CoverConverter$convertToEntityProperty$1() {}
}
