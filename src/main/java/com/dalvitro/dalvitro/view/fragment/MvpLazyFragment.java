package com.dalvitro.dalvitro.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.view.mvpview.MvpView;
import com.dalvitro.dalvitro.view.presenter.MvpBasePresenter;

/**
 * An MvpFragment that loads lazily: lazyLoad() runs once the presenter is attached and the view
 * exists, and again each time the fragment becomes the visible page.
 */
public abstract class MvpLazyFragment<V extends MvpView, P extends MvpBasePresenter<V>> extends MvpFragment<V, P> {
    /** Whether the fragment is the page the user sees. */
    protected boolean isVisible;
    private boolean isPrepared;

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

    protected abstract void lazyLoad();
}
