package com.garrivan.domain.module;

/**
 * Envelope of every server response: success tells whether the call worked, code is the server's
 * status code, and result carries the payload on success or the server's message on failure.
 */
public class BaseResponse<T> {
    public boolean success;
    public int code;
    public T result;
}
