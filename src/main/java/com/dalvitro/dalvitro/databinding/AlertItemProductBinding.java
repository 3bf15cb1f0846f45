/*
 * Holds typed references to the product image and the message, time and title text views of one
 * product message card, and supplies static factories for it. The inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * inflate R.layout.alert_item_product through inflateInternal. bind wraps a view that already
 * exists. The subclass supplies all four views from its mapped slots.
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
 * Binding for R.layout.alert_item_product, one row of the message list: a message about one
 * product (time, product image, title, message). Declares no variables; the adapter fills the
 * views itself.
 */
public abstract class AlertItemProductBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivProduct;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount is how many observable slots the subclass keeps; the product row passes 0.
     */
    protected AlertItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivProduct
        , android.widget.TextView tvMessage
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProduct = ivProduct;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AlertItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the card is added to root; otherwise root only lends its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertItemProductBinding>inflateInternal(inflater, R.layout.alert_item_product, root, attachToRoot, component);
    }

    @NonNull
    public static AlertItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and false leave the card detached for the caller to place.
        return ViewDataBinding.<AlertItemProductBinding>inflateInternal(inflater, R.layout.alert_item_product, null, false, component);
    }

    public static AlertItemProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertItemProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by the alert_item_product layout id, so view should be that
        // layout's root.
        return (AlertItemProductBinding)bind(component, view, R.layout.alert_item_product);
    }
}
