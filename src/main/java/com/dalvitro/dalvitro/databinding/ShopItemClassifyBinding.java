/*
 * Declares typed handles for the three views of shop_item_classify, along with the inflate and
 * bind entry points that produce them. Every inflate overload ends in inflateInternal with
 * R.layout.shop_item_classify, and bind casts the binding found for an existing view. The
 * constructor sets the fields once, and they are final.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Typed views of shop_item_classify: a title and a wrapping row of images on a background. No
 * variables.
 */
public abstract class ShopItemClassifyBinding extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout flowLayout;
    /**
     * In the concrete subclass this is also the root of the layout, so it is the view that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    public final TextView tvTitle;

    protected ShopItemClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout flowLayout
        , RelativeLayout relativeBack
        , TextView tvTitle
    ) {
        // The subclass passes 0 for _localFieldCount, because no field in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.relativeBack = relativeBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ShopItemClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree is added to root; a null root also drops the root layout
        // params from the XML.
        return ViewDataBinding.<ShopItemClassifyBinding>inflateInternal(inflater, R.layout.shop_item_classify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemClassifyBinding>inflateInternal(inflater, R.layout.shop_item_classify, null, false, bindingComponent);
    }
    public static ShopItemClassifyBinding bind(@NonNull View view) {
        // Passes the default component, which is null unless one has been set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemClassifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated shop_item_classify for this cast to hold.
        return (ShopItemClassifyBinding)bind(bindingComponent, view, R.layout.shop_item_classify);
    }
}
