/*
 * Declares the views and two bindable values, a ShippingMethodEntity and a BagEntity, for the
 * item_bag_overseas_delivery layout, and leaves both setters to a subclass. The static inflate and
 * bind factories all route to ViewDataBinding with that layout id. The overloads without a
 * component fill in DataBindingUtil's default component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.dalvitro.dalvitro.R;

public abstract class ItemBagOverseasDeliveryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCartPlane;
    @NonNull
    public final android.widget.ImageView ivLogistics;
    @NonNull
    public final android.widget.ImageView ivShipArrow;
    @NonNull
    public final android.widget.RelativeLayout rlSwitchShippingMethod;
    @NonNull
    public final android.widget.TextView tvOverseasDelivery;
    @NonNull
    public final android.widget.TextView tvShippingMethod;
    /**
     * getMethod reads this field. setMethod is abstract, so how a new value marks the views for
     * rebinding is up to the implementation.
     */
    @Bindable
    protected com.garrivan.domain.entity.ShippingMethodEntity mMethod;
    /**
     * The same pattern holds for the bag data: getBagData returns this field as is.
     */
    @Bindable
    protected com.garrivan.domain.entity.BagEntity mBagData;

    /**
     * The views arrive already found by the subclass and are only stored here. The superclass
     * records the binding component, the root and the local field count.
     */
    protected ItemBagOverseasDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCartPlane
        , android.widget.ImageView ivLogistics
        , android.widget.ImageView ivShipArrow
        , android.widget.RelativeLayout rlSwitchShippingMethod
        , android.widget.TextView tvOverseasDelivery
        , android.widget.TextView tvShippingMethod
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCartPlane = ivCartPlane;
        this.ivLogistics = ivLogistics;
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
    public abstract void setBagData(@Nullable com.garrivan.domain.entity.BagEntity bagData);
    @Nullable
    public com.garrivan.domain.entity.BagEntity getBagData() {
        return mBagData;
    }
    /**
     * root supplies the parent for layout params; attachToRoot decides whether the new view is
     * added to root.
     */
    @NonNull
    public static ItemBagOverseasDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBagOverseasDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemBagOverseasDeliveryBinding>inflateInternal(inflater, R.layout.item_bag_overseas_delivery, root, attachToRoot, component);
    }
    /**
     * No parent is passed, so the root view gets no layout params from a parent and is not
     * attached.
     */
    @NonNull
    public static ItemBagOverseasDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBagOverseasDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemBagOverseasDeliveryBinding>inflateInternal(inflater, R.layout.item_bag_overseas_delivery, null, false, component);
    }
    /**
     * Binds to a view already inflated from this layout. The cast fails if bind returns a binding
     * of another type.
     */
    public static ItemBagOverseasDeliveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component object in place of the default; the deprecated inflate overloads
     * do the same.
     */
    @Deprecated
    public static ItemBagOverseasDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBagOverseasDeliveryBinding)bind(component, view, R.layout.item_bag_overseas_delivery);
    }
}
