/*
 * Exposes shop_item_gals through two final view fields, a RecyclerView and a title TextView, plus
 * inflate and bind entry points. Every path ends in a ViewDataBinding call with
 * R.layout.shop_item_gals. Overloads without a component pass DataBindingUtil's default one to the
 * deprecated variants.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

/**
 * Typed views of shop_item_gals: a title over a grid of customer posts. No variables.
 */
public abstract class ShopItemGalsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcvPicks;
    @NonNull
    public final TextView tvTitle;

    protected ShopItemGalsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rcvPicks
        , TextView tvTitle
    ) {
        // The subclass passes 0 for _localFieldCount, because no field here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvPicks = rcvPicks;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ShopItemGalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemGalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree joins root; a null root also drops the XML root's layout
        // params.
        return ViewDataBinding.<ShopItemGalsBinding>inflateInternal(inflater, R.layout.shop_item_gals, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemGalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemGalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the result stays detached.
        return ViewDataBinding.<ShopItemGalsBinding>inflateInternal(inflater, R.layout.shop_item_gals, null, false, bindingComponent);
    }
    public static ShopItemGalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemGalsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated shop_item_gals for this cast to hold.
        return (ShopItemGalsBinding)bind(bindingComponent, view, R.layout.shop_item_gals);
    }
}
