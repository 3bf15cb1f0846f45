/*
 * Declares the item_order_product binding around one bindable OrderItemViewModule, which the
 * subclass reads to fill the item views. Callers create it through the inflate or bind overloads,
 * all of which reach ViewDataBinding helpers keyed by R.layout.item_order_product. They then hand
 * it a module through setOrderItemModule or the generic setVariable path. getOrderItemModule
 * returns whatever was last set, or null before any set.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule;

/**
 * Binding of item_order_product, the ordered item shown atop the review screen (included as
 * "item" in activity_product_rate): image, name, sku, spec line and price of orderItemModule.
 */
public abstract class ItemOrderProductBinding extends ViewDataBinding {

    /**
     * Written only through the subclass setter, which also registers the module for change
     * callbacks in observable slot 0.
     */
    @Bindable
    protected OrderItemViewModule mOrderItemModule;

    protected ItemOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the subclass can record the module, mark it dirty and schedule a rebind in one
     * step.
     */
    public abstract void setOrderItemModule(@Nullable OrderItemViewModule orderItemModule);

    @Nullable
    public OrderItemViewModule getOrderItemModule() {
        return mOrderItemModule;
    }

    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, null, false, component);
    }

    public static ItemOrderProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderProductBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderProductBinding)bind(component, view, R.layout.item_order_product);
    }
}
