/*
 * Gives typed access to the four views of one alert_item_product_list row and to the factory
 * methods that create or attach that binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. Both paths produce the concrete subclass, which maps the
 * views and passes them up through the protected constructor.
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
 * Binding for R.layout.alert_item_product_list, one row of the message list: a message with a row
 * of products (time, title, message, product list). Declares no variables; the adapter fills the
 * views itself.
 */
public abstract class AlertItemProductListBinding extends ViewDataBinding {
    /**
     * Nested list of products inside the row. The binding only holds the view; nothing here sets
     * its adapter or layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvProduct;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The subclass supplies the views in this parameter order, not in the layout's slot order.
     * Reordering these parameters means reordering the matching casts in the subclass.
     */
    protected AlertItemProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcvProduct
        , android.widget.TextView tvMessage
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvProduct = rcvProduct;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Passing the parent lets the row root take that parent's layout params. With attachToRoot
     * false the caller still decides when the row is added.
     */
    @NonNull
    public static AlertItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one set globally through DataBindingUtil, and it may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertItemProductListBinding>inflateInternal(inflater, R.layout.alert_item_product_list, root, attachToRoot, component);
    }

    /**
     * There is no parent and nothing is attached, so the root gets no layout params from a parent
     * until something adds it.
     */
    @NonNull
    public static AlertItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AlertItemProductListBinding>inflateInternal(inflater, R.layout.alert_item_product_list, null, false, component);
    }

    /**
     * Wraps a view that is already inflated. The cast below assumes the view came from
     * alert_item_product_list.
     */
    public static AlertItemProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertItemProductListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlertItemProductListBinding)bind(component, view, R.layout.alert_item_product_list);
    }
}
