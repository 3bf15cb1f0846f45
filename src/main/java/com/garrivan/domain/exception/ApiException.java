package com.garrivan.domain.exception;

/**
 * A response the server answered with success = false. code is the server's status code and result
 * the message it sent back, ready to be shown to the user.
 */
public class ApiException extends RuntimeException {
    public final int code;
    public final String result;

    public ApiException(int code, String result) {
        super(result);
        this.code = code;
        this.result = result;
    }
}
