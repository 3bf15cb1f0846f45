/*
 * Holds typed references to the five views of the item_bag_overseas_deliveryv2 layout and the
 * ShippingMethodEntity bound to them, plus static factories that inflate that layout or attach to
 * a view already inflated from it. Each inflate or bind overload without a component argument
 * passes DataBindingUtil's default component to its deprecated twin. The twin calls the
 * ViewDataBinding helper with the fixed layout id. setMethod is abstract, so a subclass does the
 * actual storing and rebinding, and getMethod only reads the protected field back.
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
 * Views of the shipping method row (v2 style) and the bound ShippingMethodEntity.
 */
public abstract class ItemBagOverseasDeliveryv2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCartPlane;
    @NonNull
    public final android.widget.ImageView ivShipArrow;
    @NonNull
    public final android.widget.RelativeLayout rlSwitchShippingMethod;
    @NonNull
    public final android.widget.TextView tvOverseasDelivery;
    @NonNull
    public final android.widget.TextView tvShippingMethod;
    @Bindable
    protected com.garrivan.domain.entity.ShippingMethodEntity mMethod;

    /**
     * The views arrive already located and cast by the subclass; _localFieldCount is handed to
     * ViewDataBinding untouched, and the view fields are final, so they cannot be swapped after
     * construction.
     */
    protected ItemBagOverseasDeliveryv2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCartPlane
        , android.widget.ImageView ivShipArrow
        , android.widget.RelativeLayout rlSwitchShippingMethod
        , android.widget.TextView tvOverseasDelivery
        , android.widget.TextView tvShippingMethod
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCartPlane = ivCartPlane;
        this.ivShipArrow = ivShipArrow;
        this.rlSwitchShippingMethod = rlSwitchShippingMethod;
        this.tvOverseasDelivery = tvOverseasDelivery;
        this.tvShippingMethod = tvShippingMethod;
    }

    public abstract void setMethod(@Nullable com.garrivan.domain.entity.ShippingMethodEntity method);

    @Nullable
    public com.garrivan.domain.entity.ShippingMethodEntity getMethod() {
        return mMethod;
    }

    /**
     * Standard LayoutInflater rules apply: with a non-null root and attachToRoot true the row is
     * added to root, with false root only supplies layout parameters.
     */
    @NonNull
    public static ItemBagOverseasDeliveryv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagOverseasDeliveryv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagOverseasDeliveryv2Binding>inflateInternal(inflater, R.layout.item_bag_overseas_deliveryv2, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attaching, so the returned root view has no parent and no
     * parent-derived layout parameters until it is added somewhere.
     */
    @NonNull
    public static ItemBagOverseasDeliveryv2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagOverseasDeliveryv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBagOverseasDeliveryv2Binding>inflateInternal(inflater, R.layout.item_bag_overseas_deliveryv2, null, false, component);
    }

    /**
     * Only meant for a view whose layout is item_bag_overseas_deliveryv2; the overload below casts
     * the result to this type.
     */
    public static ItemBagOverseasDeliveryv2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBagOverseasDeliveryv2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBagOverseasDeliveryv2Binding)bind(component, view, R.layout.item_bag_overseas_deliveryv2);
    }
}
