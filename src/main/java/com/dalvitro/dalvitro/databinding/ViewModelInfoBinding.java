/*
 * Gives a typed binding for view_model_info whose only view is its root, reached through
 * getRoot(). The inflate and bind methods reach ViewDataBinding with R.layout.view_model_info, and
 * the library builds ViewModelInfoBindingImpl, which passes only the root to the protected
 * constructor. No variables are declared, so nothing is bound from data and its use is inflating
 * and holding the layout.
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
 * Typed views of view_model_info, the model stature row of the product head. It has no views
 * with ids; the product screen only shows, hides and clicks its root.
 */
public abstract class ViewModelInfoBinding extends ViewDataBinding {


    /**
     * There are no view fields to set; only the root and a tracked-field count reach
     * ViewDataBinding.
     */
    protected ViewModelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * Inflates with the default DataBindingComponent; with attachToRoot true the view is added to
     * root at once.
     */
    @NonNull
    public static ViewModelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewModelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewModelInfoBinding>inflateInternal(inflater, R.layout.view_model_info, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller adds the root to a container.
     */
    @NonNull
    public static ViewModelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewModelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewModelInfoBinding>inflateInternal(inflater, R.layout.view_model_info, null, false, component);
    }
    /**
     * Wraps a view inflated from view_model_info elsewhere and returns its binding.
     */
    public static ViewModelInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewModelInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewModelInfoBinding)bind(component, view, R.layout.view_model_info);
    }
}
