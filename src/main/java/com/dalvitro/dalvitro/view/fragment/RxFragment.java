package com.dalvitro.dalvitro.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvitro.dalvitro.internal.dl.HasComponent;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A fragment that loads T from the shop server with RxJava ({@link #execute}, as in RxActivity),
 * takes its injector from the host activity ({@link #getComponent}) and loads lazily: lazyLoad()
 * runs once its view exists and each time it becomes the visible page.
 */
public class RxFragment<T> extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** Whether the fragment is the page the user sees. */
    protected boolean isVisible;
    private boolean isPrepared;

    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    /**
     * Any observer of what the observable emits; raw types let a typed observer take a raw response.
     * A BaseObserver takes the whole response; any other observer (a DefaultObserver of the result
     * type) gets the response's result, and a refused response as an ApiException.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void execute(Observer observer, Observable observable) {
        if (!(observer instanceof BaseObserver)) {
            observable = observable.map(response -> {
                BaseResponse body = (BaseResponse) response;
                if (!body.success) {
                    throw new ApiException(body.code, body.message);
                }
                return body.result;
            });
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> disposables.add((Disposable) disposable))
                .subscribe(observer);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser && isPrepared) {
            lazyLoad();
        }
    }

    /** Loads what the page shows; subclasses guard against loading twice where they need to. */
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
