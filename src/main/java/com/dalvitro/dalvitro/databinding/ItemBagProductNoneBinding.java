/*
 * Exposes the nine non-bound views of the item_bag_product_none row, the BagProductNoneViewModule
 * bound to it, and static factories for that layout. The factories without a component argument
 * hand DataBindingUtil's default component to their deprecated twins. Those twins call the
 * ViewDataBinding helper with the fixed layout id. setProduct is abstract, so storing the model
 * and updating the views happen in a subclass, while getProduct reads the protected field.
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
 * Views of an unavailable (sold out) product row in the bag and its BagProductNoneViewModule.
 */
public abstract class ItemBagProductNoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cbProduct;
    @NonNull
    public final com.dalvitro.dalvitro.view.customview.ClockView5 cvProduct;
    @NonNull
    public final android.widget.ImageView ivDeleteProduct;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.LinearLayout lineClearAll;
    @NonNull
    public final android.widget.LinearLayout llLimitTime;
    @NonNull
    public final android.widget.TextView tvClearall;
    @NonNull
    public final android.widget.TextView tvMoreLike;
    @NonNull
    public final android.widget.TextView tvReset;
    @Bindable
    protected com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule mProduct;

    /**
     * The views are supplied already cast, in exactly this parameter order, by the subclass; the
     * image, name and price views are not among them and have no public field.
     */
    protected ItemBagProductNoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cbProduct
        , com.dalvitro.dalvitro.view.customview.ClockView5 cvProduct
        , android.widget.ImageView ivDeleteProduct
        , android.widget.ImageView ivIcon
        , android.widget.LinearLayout lineClearAll
        , android.widget.LinearLayout llLimitTime
        , android.widget.TextView tvClearall
        , android.widget.TextView tvMoreLike
        , android.widget.TextView tvReset
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbProduct = cbProduct;
        this.cvProduct = cvProduct;
        this.ivDeleteProduct = ivDeleteProduct;
        this.ivIcon = ivIcon;
        this.lineClearAll = lineClearAll;
        this.llLimitTime = llLimitTime;
        this.tvClearall = tvClearall;
        this.tvMoreLike = tvMoreLike;
        this.tvReset = tvReset;
    }

    public abstract void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule product);

    @Nullable
    public com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule getProduct() {
        return mProduct;
    }

    /**
     * A non-null root with attachToRoot true adds the row to root; with false, root is used only
     * for layout parameters.
     */
    @NonNull
    public static ItemBagProductNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagProductNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagProductNoneBinding>inflateInternal(inflater, R.layout.item_bag_product_none, root, attachToRoot, component);
    }

    /**
     * Inflates without any parent, so the returned root is detached and lacks parent layout
     * parameters until the caller adds it.
     */
    @NonNull
    public static ItemBagProductNoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagProductNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBagProductNoneBinding>inflateInternal(inflater, R.layout.item_bag_product_none, null, false, component);
    }

    /**
     * Only valid for a view inflated from item_bag_product_none, since the overload below casts
     * the generic result to this type.
     */
    public static ItemBagProductNoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBagProductNoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBagProductNoneBinding)bind(component, view, R.layout.item_bag_product_none);
    }
}
