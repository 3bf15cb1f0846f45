/*
 * Holds typed references to the coupon, message, time and title text views of one coupon message
 * card, and supplies static factories for it. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate
 * R.layout.alert_item_coupon through inflateInternal. bind wraps a view that is already inflated.
 * The subclass supplies all four views from its mapped slots.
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
 * Binding for R.layout.alert_item_coupon, one row of the message list: a coupon message (time,
 * title, message, coupon value). Declares no variables; the adapter fills the views itself.
 */
public abstract class AlertItemCouponBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCoupon;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount is the number of observable slots kept by the subclass; the coupon row
     * passes 0.
     */
    protected AlertItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCoupon
        , android.widget.TextView tvMessage
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCoupon = tvCoupon;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AlertItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the card is added to root; otherwise root only lends its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertItemCouponBinding>inflateInternal(inflater, R.layout.alert_item_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static AlertItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent and false gives a detached card that the caller must add to a view
        // group.
        return ViewDataBinding.<AlertItemCouponBinding>inflateInternal(inflater, R.layout.alert_item_coupon, null, false, component);
    }

    public static AlertItemCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by the alert_item_coupon layout id, so view should be that
        // layout's root.
        return (AlertItemCouponBinding)bind(component, view, R.layout.alert_item_coupon);
    }
}
