package com.garrivan.domain.interactor;

import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a BaseResponse stream. A successful response hands its result (which may be null)
 * to onHandleSuccess. A response with success = false, or an ApiException raised upstream, goes
 * to handleServerError; any other failure (no connection, bad HTTP status, unreadable body) goes
 * to onNetWorkError.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.success) {
            onHandleSuccess(response.result);
        } else {
            handleServerError(new ApiException(response.code, String.valueOf(response.result)));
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
