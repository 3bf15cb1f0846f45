/*
 * Exposes the ten views of item_product_view, among them the RecyclerView recyclerColor and the
 * LinearLayout linearDiscount, plus the product variable. inflate builds new views from
 * R.layout.item_product_view through ViewDataBinding.inflateInternal, and bind wraps views already
 * built from it. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The abstract setProduct leaves the transfer of product
 * data into these views to a concrete subclass, while getProduct only reads back the stored field.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.customview.SaleTextView;

/**
 * Typed views of item_product_view: the standard product list cell (image, discount, prices,
 * buy icon, colour strip), bound from the product variable.
 */
public abstract class ItemProductViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBuy;
    @NonNull
    public final ImageView ivProduct;
    /**
     * Declared as a TextView despite the iv prefix of its id, so code must treat it as text, not
     * as an image.
     */
    @NonNull
    public final TextView ivViewmore;
    @NonNull
    public final LinearLayout linearDiscount;
    /**
     * Nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerColor;
    @NonNull
    public final SaleTextView saleText;
    @NonNull
    public final TextView tvCombinatorialTitle;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvMaxPrice;
    @NonNull
    public final TextView tvMinPrice;
    /**
     * Starts null; getProduct returns whatever was last stored here.
     */
    @Bindable
    protected ProductListViewModule mProduct;

    /**
     * Arguments come in alphabetical order of field name. Several share the type TextView, so a
     * swapped argument would compile and show data in the wrong view.
     */
    protected ItemProductViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBuy
        , ImageView ivProduct
        , TextView ivViewmore
        , LinearLayout linearDiscount
        , RecyclerView recyclerColor
        , SaleTextView saleText
        , TextView tvCombinatorialTitle
        , TextView tvDiscount
        , TextView tvMaxPrice
        , TextView tvMinPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBuy = ivBuy;
        this.ivProduct = ivProduct;
        this.ivViewmore = ivViewmore;
        this.linearDiscount = linearDiscount;
        this.recyclerColor = recyclerColor;
        this.saleText = saleText;
        this.tvCombinatorialTitle = tvCombinatorialTitle;
        this.tvDiscount = tvDiscount;
        this.tvMaxPrice = tvMaxPrice;
        this.tvMinPrice = tvMinPrice;
    }

    public abstract void setProduct(@Nullable ProductListViewModule product);

    @Nullable
    public ProductListViewModule getProduct() {
        return mProduct;
    }

    @NonNull
    public static ItemProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot follow the rules of
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemProductViewBinding>inflateInternal(inflater, R.layout.item_product_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProductViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemProductViewBinding>inflateInternal(inflater, R.layout.item_product_view, null, false, bindingComponent);
    }
    public static ItemProductViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProductViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding that ViewDataBinding.bind creates for R.layout.item_product_view.
        return (ItemProductViewBinding)bind(bindingComponent, view, R.layout.item_product_view);
    }
}
