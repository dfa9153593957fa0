package com.bravelix.common.models;

/**
 * Gson type token for a program.
 */
public final class DatabaseConverter$ProgramConverter$convertToEntityProperty$1 extends com.google.gson.reflect.TypeToken<Program> {
    /**
     * Carries the Program type for Gson.
     */
    DatabaseConverter$ProgramConverter$convertToEntityProperty$1() {}
}
