package com.garrivan.domain.interactor;

import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.module.BaseResponse;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Unwraps a list response: emits the result list of a successful response and turns a response
 * with success = false into an ApiException carrying the server's code and message.
 */
public class ResponseFilter<T, R extends List<T>> implements Function<BaseResponse<R>, R> {

    @Override
    public R apply(BaseResponse<R> response) {
        if (!response.success) {
            throw new ApiException(response.code, response.message);
        }
        return response.result;
    }
}
