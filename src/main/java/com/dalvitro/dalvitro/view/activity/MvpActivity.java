package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.os.Bundle;

import com.dalvitro.dalvitro.view.mvpview.MvpView;
import com.dalvitro.dalvitro.view.presenter.MvpBasePresenter;

/**
 * An activity that is the view V of a presenter P. In onCreate the presenter comes from
 * createPresenter() (by default the one the subclass injected and returns from getPresenter()) and
 * is attached; it is detached in onDestroy.
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpBasePresenter<V>> extends BaseActivity {

    public abstract P getPresenter();

    /** The presenter to attach; subclasses that inject it here override this. */
    protected P createPresenter() {
        return getPresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter().attachView((V) this);
    }

    public Context context() {
        return this;
    }

    /** Loads the screen's data again. */
    protected void reLoad() {
        getPresenter().initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().detachView(false);
    }
}
