/*
 * Gives typed access to the eight id-tagged views of shop_item_edit_picks: the carousel, two
 * editor texts and five page-dot texts. The constructor stores them once in final fields. The
 * inflate overloads all reach inflateInternal with R.layout.shop_item_edit_picks, and bind casts
 * the binding attached to an existing view. The plain overloads use DataBindingUtil's default
 * component and forward to the deprecated ones.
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

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.autoscrollviewpager.AutoScrollViewPager;

/**
 * Typed views of shop_item_edit_picks: the top-picks carousel with five page dots. No
 * variables.
 */
public abstract class ShopItemEditPicksBinding extends ViewDataBinding {
    @NonNull
    public final AutoScrollViewPager picksBanner;
    /**
     * tv01 to tv05 are five separate TextViews rather than an array, so code that walks the dots
     * must name each one.
     */
    @NonNull
    public final TextView tv01;
    @NonNull
    public final TextView tv02;
    @NonNull
    public final TextView tv03;
    @NonNull
    public final TextView tv04;
    @NonNull
    public final TextView tv05;
    @NonNull
    public final TextView tvEditor;
    @NonNull
    public final TextView tvEditor02;

    protected ShopItemEditPicksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoScrollViewPager picksBanner
        , TextView tv01
        , TextView tv02
        , TextView tv03
        , TextView tv04
        , TextView tv05
        , TextView tvEditor
        , TextView tvEditor02
    ) {
        // The subclass passes 0 for _localFieldCount, because no field here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.picksBanner = picksBanner;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.tv05 = tv05;
        this.tvEditor = tvEditor;
        this.tvEditor02 = tvEditor02;
    }

    @NonNull
    public static ShopItemEditPicksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemEditPicksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree is added to root; a null root also drops the root layout
        // params from the XML.
        return ViewDataBinding.<ShopItemEditPicksBinding>inflateInternal(inflater, R.layout.shop_item_edit_picks, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemEditPicksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemEditPicksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the result stays detached until the caller adds it to a view
        // group.
        return ViewDataBinding.<ShopItemEditPicksBinding>inflateInternal(inflater, R.layout.shop_item_edit_picks, null, false, bindingComponent);
    }
    public static ShopItemEditPicksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemEditPicksBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated shop_item_edit_picks for this cast to succeed.
        return (ShopItemEditPicksBinding)bind(bindingComponent, view, R.layout.shop_item_edit_picks);
    }
}
