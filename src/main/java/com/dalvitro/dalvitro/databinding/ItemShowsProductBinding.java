/*
 * Gives callers a typed handle on item_shows_product. The layout has two exposed ImageViews, one
 * for the product picture and one for the buy icon, plus a ProductListViewModule variable in
 * mProduct. The subclass reads mProduct to fill the picture and a price text, and setProduct is
 * the entry point that marks it dirty. The inflate overloads and bind create that subclass from
 * the layout id.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

/**
 * Typed views of item_shows_product: a product image with its price and a buy icon, bound
 * from the product variable.
 */
public abstract class ItemShowsProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBuy;
    @NonNull
    public final ImageView ivProduct;
    @Bindable
    protected ProductListViewModule mProduct;

    protected ItemShowsProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBuy
        , ImageView ivProduct
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment follows the parameter order ivBuy, ivProduct, which the subclass must match
        // when it passes slots.
        this.ivBuy = ivBuy;
        this.ivProduct = ivProduct;
    }

    public abstract void setProduct(@Nullable ProductListViewModule product);

    @Nullable
    public ProductListViewModule getProduct() {
        return mProduct;
    }

    @NonNull
    public static ItemShowsProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemShowsProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemShowsProductBinding>inflateInternal(inflater, R.layout.item_shows_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShowsProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemShowsProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false attach return a detached root.
        return ViewDataBinding.<ItemShowsProductBinding>inflateInternal(inflater, R.layout.item_shows_product, null, false, bindingComponent);
    }
    public static ItemShowsProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShowsProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library's bind which binding class to create for the view, and
        // the result is cast to this type.
        return (ItemShowsProductBinding)bind(bindingComponent, view, R.layout.item_shows_product);
    }
}
