/*
 * Gives a typed binding for R.layout.fragment_product, which exposes no views beyond getRoot().
 * The inflate and bind factories produce it, and FragmentProductBindingImpl maps the single root
 * view.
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
 * Typed views of fragment_product. No view has an id and nothing is bound.
 */
public abstract class FragmentProductBinding extends ViewDataBinding {


    /**
     * Takes no view parameters, as the binding has no fields.
     */
    protected FragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller attaches getRoot() itself.
        return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, null, false, component);
    }
    public static FragmentProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProductBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for a view inflated from fragment_product, as the cast assumes.
        return (FragmentProductBinding)bind(component, view, R.layout.fragment_product);
    }
}
