/*
 * Read-only holder of an error string, message, path and numeric status. The class defines no way
 * to set these fields, so each getter can return null.
 */
package com.bravelix.common.models;

public final class ApiError {
    private String error;
    private String message;
    private String path;
    private Integer status;

    public final String getError() {
        return this.error;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPath() {
        return this.path;
    }

    public final Integer getStatus() {
        return this.status;
    }
}
