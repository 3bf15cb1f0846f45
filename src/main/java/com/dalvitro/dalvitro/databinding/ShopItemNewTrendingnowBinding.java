/*
 * Holds final references to the ivBest image, tvTitle text and rcvProduct list of
 * shop_item_new_trendingnow. It builds instances by inflating that layout or by binding to an
 * existing root of it. Each overload that takes no component fetches DataBindingUtil's default
 * component and forwards to the deprecated overload that takes it explicitly.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

/**
 * Typed views of shop_item_new_trendingnow: the trending-now row (header image or title,
 * product list). No variables.
 */
public abstract class ShopItemNewTrendingnowBinding extends ViewDataBinding {
    /**
     * Non-null only while the layout contains an ImageView with id iv_best; the subclass casts it
     * from its slot.
     */
    @NonNull
    public final ImageView ivBest;
    /**
     * This class configures nothing on the list; it only exposes it.
     */
    @NonNull
    public final RecyclerView rcvProduct;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes the three views already cast, ordered ivBest, rcvProduct, tvTitle,
     * together with a local field count of 0.
     */
    protected ShopItemNewTrendingnowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBest
        , RecyclerView rcvProduct
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBest = ivBest;
        this.rcvProduct = rcvProduct;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ShopItemNewTrendingnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemNewTrendingnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemNewTrendingnowBinding>inflateInternal(inflater, R.layout.shop_item_new_trendingnow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemNewTrendingnowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemNewTrendingnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemNewTrendingnowBinding>inflateInternal(inflater, R.layout.shop_item_new_trendingnow, null, false, bindingComponent);
    }
    /**
     * Intended for a view already inflated from shop_item_new_trendingnow, such as one inflated
     * without data binding.
     */
    public static ShopItemNewTrendingnowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemNewTrendingnowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ShopItemNewTrendingnowBinding)bind(bindingComponent, view, R.layout.shop_item_new_trendingnow);
    }
}
