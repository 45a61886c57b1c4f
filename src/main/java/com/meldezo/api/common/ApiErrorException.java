package com.meldezo.api.common;

/**
 * A failed call of the old layer: the error code (the server's or one of the app's, e.g. 50002 no
 * network, 30001 unreadable reply) and its message.
 */
public class ApiErrorException extends Exception {

    private final int errorCode;

    public ApiErrorException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
