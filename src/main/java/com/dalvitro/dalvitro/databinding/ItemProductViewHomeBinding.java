/*
 * Exposes the fourteen views of item_product_view_home and its product variable. Static factories
 * tied to R.layout.item_product_view_home create the bindings. New views come from
 * ViewDataBinding.inflateInternal, and existing ones are wrapped by ViewDataBinding.bind; the
 * overloads with no component argument fill in DataBindingUtil.getDefaultComponent(). setProduct
 * is abstract, so a concrete subclass decides how the product's data reaches the views, and
 * getProduct just reads the stored field.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Typed views of item_product_view_home: the home-page product cell with promotion icons, like
 * button, prices and buy icon, bound from the product variable.
 */
public abstract class ItemProductViewHomeBinding extends ViewDataBinding {
    /**
     * Typed as the app's LikeButton, so callers can use its own methods without a cast.
     */
    @NonNull
    public final LikeButton ibLike;
    @NonNull
    public final ImageView imgView;
    @NonNull
    public final ImageView ivBuy;
    @NonNull
    public final ImageView ivFree;
    @NonNull
    public final ImageView ivMuticolor;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final ImageView ivPromotion;
    /**
     * Named linearAll but typed as a RelativeLayout, so code that adds children or layout
     * parameters must follow RelativeLayout rules.
     */
    @NonNull
    public final RelativeLayout linearAll;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final SaleTextView saleText;
    @NonNull
    public final TextView tvCombinatorialTitle;
    @NonNull
    public final TextView tvMaxPrice;
    @NonNull
    public final TextView tvMinPrice;
    @NonNull
    public final TextView tvSale;
    @Bindable
    protected ProductListViewModule mProduct;

    /**
     * The fourteen views arrive in alphabetical order of field name and are fixed in final fields.
     * Several ImageView and TextView arguments sit side by side, so a swap would compile
     * unnoticed.
     */
    protected ItemProductViewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LikeButton ibLike
        , ImageView imgView
        , ImageView ivBuy
        , ImageView ivFree
        , ImageView ivMuticolor
        , ImageView ivProduct
        , ImageView ivPromotion
        , RelativeLayout linearAll
        , LinearLayout llPrice
        , SaleTextView saleText
        , TextView tvCombinatorialTitle
        , TextView tvMaxPrice
        , TextView tvMinPrice
        , TextView tvSale
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibLike = ibLike;
        this.imgView = imgView;
        this.ivBuy = ivBuy;
        this.ivFree = ivFree;
        this.ivMuticolor = ivMuticolor;
        this.ivProduct = ivProduct;
        this.ivPromotion = ivPromotion;
        this.linearAll = linearAll;
        this.llPrice = llPrice;
        this.saleText = saleText;
        this.tvCombinatorialTitle = tvCombinatorialTitle;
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
    public static ItemProductViewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductViewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal creates the views from the layout id and returns the binding made for
        // them, typed through the generic parameter.
        return ViewDataBinding.<ItemProductViewHomeBinding>inflateInternal(inflater, R.layout.item_product_view_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProductViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductViewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to passing a null root and attachToRoot false, so the returned root has no
        // parent yet.
        return ViewDataBinding.<ItemProductViewHomeBinding>inflateInternal(inflater, R.layout.item_product_view_home, null, false, bindingComponent);
    }
    public static ItemProductViewHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProductViewHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed to ViewDataBinding.bind decides which binding is created, and the
        // cast expects it to be this type.
        return (ItemProductViewHomeBinding)bind(bindingComponent, view, R.layout.item_product_view_home);
    }
}
