package com.bravelix.common.models;

/**
 * Gson type token for a program.
 */
public final class ProgramToken extends com.google.gson.reflect.TypeToken<Program> {
    /**
     * Carries the Program type for Gson.
     */
    ProgramToken() {}
}
