/*
 * Gives callers the three toolbar_product views as final fields. Every static factory ends in one
 * of two library calls with R.layout.toolbar_product: inflateInternal to build a new tree, or the
 * superclass bind to wrap an existing one. When the caller passes no binding component,
 * DataBindingUtil.getDefaultComponent is used. The overloads that take an explicit component are
 * deprecated and are the ones that do the work.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NotificationView;

/**
 * Typed views of toolbar_product, the product screen bar with back, title and bag.
 */
public abstract class ToolbarProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final NotificationView ibBag;
    @NonNull
    public final TextView tvTitle;

    /**
     * The views arrive already found in the tree, and _localFieldCount is passed straight up.
     * ToolbarProductBindingImpl passes 0, since it observes nothing.
     */
    protected ToolbarProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibBack
        , NotificationView ibBag
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ibBag = ibBag;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ToolbarProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies LayoutParams for the toolbar's root view.
        // With true, the new tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.toolbar_product and returns the binding typed for it.
        return ViewDataBinding.<ToolbarProductBinding>inflateInternal(inflater, R.layout.toolbar_product, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so layout_* attributes on the toolbar's root get no LayoutParams
        // until the caller adds the view somewhere.
        return ViewDataBinding.<ToolbarProductBinding>inflateInternal(inflater, R.layout.toolbar_product, null, false, component);
    }
    public static ToolbarProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a toolbar_product tree.
        return (ToolbarProductBinding)bind(component, view, R.layout.toolbar_product);
    }
}
