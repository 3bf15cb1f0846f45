/*
 * Gives callers the single ClockView of view_countdown. The inflate overloads build a tree through
 * ViewDataBinding.inflateInternal with R.layout.view_countdown. The bind overloads wrap a tree
 * that already exists, such as one inflated from a ViewStub. DataBindingUtil's default component
 * fills in when none is given.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.ClockView;

/**
 * Typed views of view_countdown, the flash deal countdown that the product head inflates into
 * its vs_flash stub.
 */
public abstract class ViewCountdownBinding extends ViewDataBinding {
    @NonNull
    public final ClockView cvSale;

    /**
     * Holds only cvSale. ViewCountdownBindingImpl passes 0 for _localFieldCount.
     */
    protected ViewCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClockView cvSale
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSale = cvSale;
    }

    @NonNull
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies LayoutParams, and the tree is attached to it only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCountdownBinding>inflateInternal(inflater, R.layout.view_countdown, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the caller adds the returned root to a container.
        return ViewDataBinding.<ViewCountdownBinding>inflateInternal(inflater, R.layout.view_countdown, null, false, component);
    }
    public static ViewCountdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCountdownBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires view to be the root of a view_countdown tree, as when it comes from an inflated
        // stub.
        return (ViewCountdownBinding)bind(component, view, R.layout.view_countdown);
    }
}
