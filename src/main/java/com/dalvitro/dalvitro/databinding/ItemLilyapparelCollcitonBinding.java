/*
 * Typed handle for item_lilyapparel_collciton that exposes no views and no variables, only the
 * root held by ViewDataBinding. Its static inflate and bind overloads all pass that one layout id
 * to ViewDataBinding. The forms without a component argument supply DataBindingUtil's default
 * component. Callers get an instance whose getRoot is the inflated tree.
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
 * Binding of item_lilyapparel_collciton, which no screen inflates; it holds only the root view.
 */
public abstract class ItemLilyapparelCollcitonBinding extends ViewDataBinding {

    /**
     * With no fields to fill, a subclass only passes its component, root and local field count
     * through.
     */
    protected ItemLilyapparelCollcitonBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLilyapparelCollcitonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root. With false, root still supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLilyapparelCollcitonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLilyapparelCollcitonBinding>inflateInternal(inflater, R.layout.item_lilyapparel_collciton, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLilyapparelCollcitonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent
        // was called.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLilyapparelCollcitonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLilyapparelCollcitonBinding>inflateInternal(inflater, R.layout.item_lilyapparel_collciton, null, false, component);
    }

    public static ItemLilyapparelCollcitonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLilyapparelCollcitonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the lookup returning the binding type for this layout id, so pass
        // the root view of an item_lilyapparel_collciton inflation.
        return (ItemLilyapparelCollcitonBinding)bind(component, view, R.layout.item_lilyapparel_collciton);
    }
}
