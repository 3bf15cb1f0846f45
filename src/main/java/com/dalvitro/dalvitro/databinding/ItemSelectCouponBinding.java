/*
 * Gives typed access to the item_select_coupon layout: callers inflate or bind through the static
 * factories and reach the row's select button through btSelect. The coupon usage flows in through
 * the abstract setUseCoupon, which the subclass stores in mUseCoupon and expands into three text
 * lines; getUseCoupon returns the same object. The button is the only view with an id, so the text
 * lines change only through the variable.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.UseCouponEntity;

/**
 * Typed views of item_select_coupon: a coupon row with its select button, bound from the
 * useCoupon variable.
 */
public abstract class ItemSelectCouponBinding extends ViewDataBinding {
    /**
     * Filled from slot 4 of the subclass's mapped view array; never null because the layout must
     * contain bt_select.
     */
    @NonNull
    public final Button btSelect;
    @Bindable
    protected UseCouponEntity mUseCoupon;

    protected ItemSelectCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btSelect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSelect = btSelect;
    }

    public abstract void setUseCoupon(@Nullable UseCouponEntity useCoupon);

    @Nullable
    public UseCouponEntity getUseCoupon() {
        return mUseCoupon;
    }

    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    @NonNull
    public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation is keyed on item_select_coupon; root may be null when attachToRoot is false.
        return ViewDataBinding.<ItemSelectCouponBinding>inflateInternal(inflater, R.layout.item_select_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSelectCouponBinding>inflateInternal(inflater, R.layout.item_select_coupon, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated item_select_coupon, since the lookup is keyed by
     * that layout id.
     */
    public static ItemSelectCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelectCouponBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSelectCouponBinding)bind(bindingComponent, view, R.layout.item_select_coupon);
    }
}
