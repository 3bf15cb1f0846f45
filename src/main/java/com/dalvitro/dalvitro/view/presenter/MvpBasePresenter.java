package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.view.mvpview.MvpView;

import java.lang.ref.WeakReference;

/**
 * Base presenter holding a weak reference to its attached view; getView() is null once the view
 * has detached or been collected.
 */
public abstract class MvpBasePresenter<V extends MvpView> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * Drops the view reference. Subclasses override this to dispose their use cases as well.
     */
    public void detachView(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public abstract void initialize();
}
