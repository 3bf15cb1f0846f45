/*
 * Gives view_indicator a binding type with no view fields and no variables, leaving only what
 * ViewDataBinding provides, such as getRoot. Each static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.view_indicator and casts the concrete
 * binding to this type.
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

/**
 * Full-screen loading indicator that BaseActivity.showIndicator lays over the content. No views
 * with ids and no variables.
 */
public abstract class ViewIndicatorBinding extends ViewDataBinding {


    /**
     * There are no views to store, so only the root and the observed-field count go to the
     * superclass.
     */
    protected ViewIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * Uses the default component from DataBindingUtil. If attachToRoot is true, the inflated view
     * is added to root.
     */
    @NonNull
    public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewIndicatorBinding>inflateInternal(inflater, R.layout.view_indicator, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewIndicatorBinding>inflateInternal(inflater, R.layout.view_indicator, null, false, component);
    }
    /**
     * view must be the root of a view_indicator layout.
     */
    public static ViewIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewIndicatorBinding)bind(component, view, R.layout.view_indicator);
    }
}
