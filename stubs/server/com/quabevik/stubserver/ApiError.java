package com.quabevik.stubserver;

/**
 * A refused request: answered with HTTP status {@link #status} and the body
 * {"code": code, "message": message}, which the app's Utils.doErrorBody reads.
 */
public class ApiError extends RuntimeException {
    public final String code;
    public final int status;

    public ApiError(String code) {
        this(code, 400, code);
    }

    public ApiError(String code, String message) {
        this(code, 400, message);
    }

    public ApiError(String code, int status, String message) {
        super(message);
        this.code = code;
        this.status = status;
    }
}
