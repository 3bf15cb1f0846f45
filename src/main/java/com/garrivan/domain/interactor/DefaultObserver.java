package com.garrivan.domain.interactor;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer that ignores every event; subclasses override only the callbacks they need.
 */
public class DefaultObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
