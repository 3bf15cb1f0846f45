/*
 * Gives typed access to two views of shop_item_imgview, rlTitle and recyclerView. Its static
 * factories either inflate the layout or wrap a root that is already inflated. Each inflate or
 * bind overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil's default component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

/**
 * Typed views of shop_item_imgview: an optional spacer over a two-column image grid. No
 * variables.
 */
public abstract class ShopItemImgviewBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the array the subclass builds. Because the field is final,
     * a binding never switches to a different view.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ShopItemImgviewBindingImpl passes 0.
     */
    protected ShopItemImgviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , RelativeLayout rlTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rlTitle = rlTitle;
    }

    @NonNull
    public static ShopItemImgviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemImgviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemImgviewBinding>inflateInternal(inflater, R.layout.shop_item_imgview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemImgviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemImgviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemImgviewBinding>inflateInternal(inflater, R.layout.shop_item_imgview, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from shop_item_imgview; the view passed in should be
     * that layout's root.
     */
    public static ShopItemImgviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemImgviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ShopItemImgviewBinding)bind(bindingComponent, view, R.layout.shop_item_imgview);
    }
}
