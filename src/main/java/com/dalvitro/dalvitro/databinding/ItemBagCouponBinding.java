/*
 * Binds the bag's coupon row, a clickable LinearLayout and its text, to a BagCoupon value. Callers
 * pass the coupon through setCoupon, whose concrete class decides how it reaches the views.
 * getCoupon returns the value kept in mCoupon. The inflate and bind overloads build the binding
 * for R.layout.item_bag_coupon, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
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

/**
 * Views of the bag's coupon row (the clickable row and its text) and its BagCoupon.
 */
public abstract class ItemBagCouponBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llCoupon;
    @NonNull
    public final android.widget.TextView tvCoupon;
    @Bindable
    protected com.dalvitro.dalvitro.modules.BagCoupon mCoupon;

    /**
     * The subclass passes llCoupon and then tvCoupon, together with the local observable field
     * count for this layout.
     */
    protected ItemBagCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llCoupon
        , android.widget.TextView tvCoupon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCoupon = llCoupon;
        this.tvCoupon = tvCoupon;
    }

    /**
     * The concrete subclass implements this. A null coupon is allowed by the annotation.
     */
    public abstract void setCoupon(@Nullable com.dalvitro.dalvitro.modules.BagCoupon coupon);

    @Nullable
    public com.dalvitro.dalvitro.modules.BagCoupon getCoupon() {
        return mCoupon;
    }

    @NonNull
    public static ItemBagCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagCouponBinding>inflateInternal(inflater, R.layout.item_bag_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBagCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the view is returned detached, and LayoutInflater ignores the root's
        // layout_ attributes until it is added somewhere.
        return ViewDataBinding.<ItemBagCouponBinding>inflateInternal(inflater, R.layout.item_bag_coupon, null, false, component);
    }

    /**
     * The view should be the root of an inflated item_bag_coupon so that llCoupon and tvCoupon can
     * be found by id.
     */
    public static ItemBagCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBagCouponBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBagCouponBinding)bind(component, view, R.layout.item_bag_coupon);
    }
}
