/*
 * Declares the six id'd views of the item_bag_gift_info layout and the gift variable, for a
 * subclass that implements setGift. The subclass constructor supplies the views in the parameter
 * order below, and this constructor only stores them. The static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.item_bag_gift_info, using
 * DataBindingUtil's default component when none is given.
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
 * Views of a gift row in the bag (divider, image, name, prices, quantity) and its BagGift.
 */
public abstract class ItemBagGiftInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divideView;
    @NonNull
    public final android.widget.ImageView ivGit;
    @NonNull
    public final android.widget.TextView tvGiftName;
    @NonNull
    public final android.widget.TextView tvGiftPrice;
    @NonNull
    public final android.widget.TextView tvGiftQuantity;
    @NonNull
    public final android.widget.TextView tvProductPrice;
    /**
     * Set only through setGift in the subclass. getGift returns the same reference, which is null
     * until a gift is bound.
     */
    @Bindable
    protected com.dalvitro.dalvitro.modules.BagGift mGift;

    /**
     * Subclasses must pass the views in this order. Two TextViews swapped here would still
     * compile, but would show the wrong values.
     */
    protected ItemBagGiftInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divideView
        , android.widget.ImageView ivGit
        , android.widget.TextView tvGiftName
        , android.widget.TextView tvGiftPrice
        , android.widget.TextView tvGiftQuantity
        , android.widget.TextView tvProductPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divideView = divideView;
        this.ivGit = ivGit;
        this.tvGiftName = tvGiftName;
        this.tvGiftPrice = tvGiftPrice;
        this.tvGiftQuantity = tvGiftQuantity;
        this.tvProductPrice = tvProductPrice;
    }

    /**
     * Implementations must store gift, mark it dirty and request a rebind so the views refresh.
     */
    public abstract void setGift(@Nullable com.dalvitro.dalvitro.modules.BagGift gift);

    @Nullable
    public com.dalvitro.dalvitro.modules.BagGift getGift() {
        return mGift;
    }

    @NonNull
    public static ItemBagGiftInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagGiftInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagGiftInfoBinding>inflateInternal(inflater, R.layout.item_bag_gift_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBagGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagGiftInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the caller to attach the row.
        return ViewDataBinding.<ItemBagGiftInfoBinding>inflateInternal(inflater, R.layout.item_bag_gift_info, null, false, component);
    }

    public static ItemBagGiftInfoBinding bind(@NonNull View view) {
        // The view must come from item_bag_gift_info, since the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBagGiftInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBagGiftInfoBinding)bind(component, view, R.layout.item_bag_gift_info);
    }
}
