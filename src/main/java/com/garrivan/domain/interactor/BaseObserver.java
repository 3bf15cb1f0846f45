package com.garrivan.domain.interactor;

import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a BaseResponse stream. A successful response hands its result (which may be null)
 * to onHandleSuccess. A response with success = false ends the stream as an ApiException with the
 * server's code and message, which onError, like one raised upstream, hands to handleServerError;
 * onComplete doesn't follow it. Any other failure (no connection, bad HTTP status, unreadable body)
 * goes to onNetWorkError.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.success) {
            onHandleSuccess(response.result);
        } else {
            dispose();
            onError(new ApiException(response.code, response.message));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            handleServerError((ApiException) e);
        } else {
            onNetWorkError(e);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onHandleSuccess(T result);

    protected void handleServerError(ApiException e) {
    }

    protected void onNetWorkError(Throwable e) {
    }
}
