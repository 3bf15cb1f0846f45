/*
 * Gives typed access to the orders screen's toolbar binding, spinner, tab row and page container,
 * with factories that inflate R.layout.activity_orders or attach to a tree already built from it.
 * The protected constructor receives these from the subclass and makes this binding the toolbar's
 * container.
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
 * Binding for R.layout.activity_orders: the order status spinner, the status tabs and their pages,
 * under the included toolbar.
 */
public abstract class ActivityOrdersBinding extends ViewDataBinding {
    @NonNull
    public final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar;

    @NonNull
    public final android.widget.Spinner spinnerOrder;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabOrder;

    @NonNull
    public final androidx.viewpager.widget.ViewPager vpOrders;

    /**
     * Parameter order is toolbar, spinner, tabs, pager; subclasses must pass them in this order
     * whatever their slot numbers are.
     */
    protected ActivityOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar
        , android.widget.Spinner spinnerOrder
        , com.google.android.material.tabs.TabLayout tabOrder
        , androidx.viewpager.widget.ViewPager vpOrders
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Without this link the toolbar would schedule its own rebinds; with it, they run during
        // this binding's pass.
        setContainedBinding(this.includeToolbar);
        this.spinnerOrder = spinnerOrder;
        this.tabOrder = tabOrder;
        this.vpOrders = vpOrders;
    }

    @NonNull
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component; attachToRoot true adds the tree to root, while false uses
        // root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, R.layout.activity_orders, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and so no layout params.
        return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, R.layout.activity_orders, null, false, component);
    }

    public static ActivityOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrdersBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an existing view, which must be the root of an activity_orders tree; nothing is
        // inflated.
        return (ActivityOrdersBinding)bind(component, view, R.layout.activity_orders);
    }
}
