/*
 * Gives typed access to the nine views of the item_product_select_view card and to its product
 * variable. Bindings are built either by inflating that layout or by wrapping a view inflated from
 * it. Every factory ends in ViewDataBinding, with inflateInternal for new views and bind for
 * existing ones, always with R.layout.item_product_select_view; the overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). setProduct is abstract, so pushing the product
 * into the views is left to a concrete subclass.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.customview.LikeButton;
import com.dalvitro.dalvitro.view.customview.SaleTextView;

/**
 * Typed views of item_product_select_view: a product card with promotion icons, like button and
 * prices, bound from the product variable.
 */
public abstract class ItemProductSelectViewBinding extends ViewDataBinding {
    @NonNull
    public final LikeButton ibLike;
    @NonNull
    public final ImageView imgSaleurl;
    @NonNull
    public final ImageView imgView;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final RelativeLayout linearAll;
    @NonNull
    public final SaleTextView saleText;
    @NonNull
    public final TextView tvMaxPrice;
    @NonNull
    public final TextView tvMinPrice;
    @NonNull
    public final TextView tvSale;
    /**
     * Holds the current product; it starts null, so getProduct returns null before the first
     * setProduct.
     */
    @Bindable
    protected ProductListViewModule mProduct;

    /**
     * Only a subclass calls this, after looking the views up in the layout; the assignments below
     * fix them for the binding's lifetime.
     */
    protected ItemProductSelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LikeButton ibLike
        , ImageView imgSaleurl
        , ImageView imgView
        , ImageView ivProduct
        , RelativeLayout linearAll
        , SaleTextView saleText
        , TextView tvMaxPrice
        , TextView tvMinPrice
        , TextView tvSale
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibLike = ibLike;
        this.imgSaleurl = imgSaleurl;
        this.imgView = imgView;
        this.ivProduct = ivProduct;
        this.linearAll = linearAll;
        this.saleText = saleText;
        this.tvMaxPrice = tvMaxPrice;
        this.tvMinPrice = tvMinPrice;
        this.tvSale = tvSale;
    }

    public abstract void setProduct(@Nullable ProductListViewModule product);

    @Nullable
    public ProductListViewModule getProduct() {
        return mProduct;
    }

    @NonNull
    public static ItemProductSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are passed on unchanged, so the rules of LayoutInflater.inflate
        // apply: a null root gives no layout parameters from a parent.
        return ViewDataBinding.<ItemProductSelectViewBinding>inflateInternal(inflater, R.layout.item_product_select_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProductSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ItemProductSelectViewBinding>inflateInternal(inflater, R.layout.item_product_select_view, null, false, bindingComponent);
    }
    public static ItemProductSelectViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProductSelectViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_product_select_view; the layout id tells
        // ViewDataBinding which binding class to create.
        return (ItemProductSelectViewBinding)bind(bindingComponent, view, R.layout.item_product_select_view);
    }
}
