/*
 * Wraps the drawer_menu layout without exposing any view field, because no view in it gets a slot
 * of its own. It offers only factory methods. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.drawer_menu, and every bind overload reaches
 * ViewDataBinding.bind with the same id. The root stays available through getRoot().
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
 * Typed views of drawer_menu. No view has an id and nothing is bound.
 */
public abstract class DrawerMenuBinding extends ViewDataBinding {


    /**
     * Takes no view arguments, because there are no id views to hand over.
     */
    protected DrawerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * Inflates the drawer layout with the given parent for layout params, and attaches it only if
     * attachToRoot is true.
     */
    @NonNull
    public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DrawerMenuBinding>inflateInternal(inflater, R.layout.drawer_menu, root, attachToRoot, component);
    }
    /**
     * No parent is used, so the root gets no parent layout params.
     */
    @NonNull
    public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DrawerMenuBinding>inflateInternal(inflater, R.layout.drawer_menu, null, false, component);
    }
    /**
     * Wraps a view that is already inflated. The cast assumes it is the root of drawer_menu.
     */
    public static DrawerMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DrawerMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (DrawerMenuBinding)bind(component, view, R.layout.drawer_menu);
    }
}
