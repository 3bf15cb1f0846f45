package com.garrivan.domain.module;

/**
 * Envelope of every server response: success tells whether the call worked, code is the server's
 * status code, and result carries the payload on success or the server's message on failure, where
 * T can hold it (a String or any object; otherwise it is null). message is the server's message of
 * a refusal whatever T is.
 */
public class BaseResponse<T> {
    public boolean success;
    public int code;
    public T result;
    public String message;
}
