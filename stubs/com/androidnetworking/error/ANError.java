package com.androidnetworking.error;

/**
 * Stand-in for the networking library's error: getErrorCode() is the HTTP status code, or 0 when
 * no answer came.
 */
public class ANError extends Exception {
    private final int errorCode;

    public ANError(int errorCode, Throwable cause) {
        super("Error Code: " + errorCode, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
