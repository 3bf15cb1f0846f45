/*
 * Keeps direct references to four views of the shop_item_pre_order layout and offers static
 * factories that either inflate that layout or attach to an already inflated copy of it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.shop_item_pre_order, and
 * the object that comes back is the concrete subclass that filled these fields. Callers then use
 * the fields instead of looking views up by id each time.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

/**
 * Typed views of shop_item_pre_order: the early-bird row (header image or title, product list).
 * No variables.
 */
public abstract class ShopItemPreOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBest;
    @NonNull
    public final LinearLayout llEarlyBird;
    @NonNull
    public final RecyclerView rcvPreOrder;
    @NonNull
    public final TextView tvEarlyBird;

    /**
     * Only subclasses call this, with each view already found and cast. Each final field is
     * assigned here once and never changes afterwards. _localFieldCount is handed straight to
     * ViewDataBinding as the number of observed fields.
     */
    protected ShopItemPreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBest
        , LinearLayout llEarlyBird
        , RecyclerView rcvPreOrder
        , TextView tvEarlyBird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBest = ivBest;
        this.llEarlyBird = llEarlyBird;
        this.rcvPreOrder = rcvPreOrder;
        this.tvEarlyBird = tvEarlyBird;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root view later. With true, the row is added to root at once.
     */
    @NonNull
    public static ShopItemPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemPreOrderBinding>inflateInternal(inflater, R.layout.shop_item_pre_order, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * it is added to one.
     */
    @NonNull
    public static ShopItemPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemPreOrderBinding>inflateInternal(inflater, R.layout.shop_item_pre_order, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated shop_item_pre_order. The cast in the overload below
     * assumes that layout id resolves to this binding type.
     */
    public static ShopItemPreOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemPreOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ShopItemPreOrderBinding)bind(bindingComponent, view, R.layout.shop_item_pre_order);
    }
}
