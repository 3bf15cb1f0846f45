package com.dalvitro.dalvitro.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvitro.dalvitro.internal.dl.HasComponent;
import com.dalvitro.dalvitro.view.mvpview.MvpView;
import com.dalvitro.dalvitro.view.presenter.MvpBasePresenter;

/**
 * A fragment that is the view V of a presenter P: the presenter that the subclass injects (from the
 * host activity's component, {@link #getComponent}) before calling super.onActivityCreated is
 * attached there and detached in onDestroy.
 */
public abstract class MvpFragment<V extends MvpView, P extends MvpBasePresenter<V>> extends Fragment {

    public abstract P getPresenter();

    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().detachView(false);
        }
    }
}
