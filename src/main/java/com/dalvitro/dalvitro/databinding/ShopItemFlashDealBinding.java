/*
 * Holds typed references to the nine id-tagged views of shop_item_flash_deal, from the title row
 * with its ClockView through the tab GridView to the product RecyclerView. The constructor sets
 * the final fields once from views the subclass finds by id. Every inflate overload reaches
 * inflateInternal with R.layout.shop_item_flash_deal, and bind casts the binding attached to an
 * existing root. Overloads without a component pass DataBindingUtil's default one.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.ClockView;

/**
 * Typed views of shop_item_flash_deal: the flash-deal row (title and clock, banner, tab grid,
 * product list). No variables.
 */
public abstract class ShopItemFlashDealBinding extends ViewDataBinding {
    @NonNull
    public final ClockView clock;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final ImageView ivFlash;
    @NonNull
    public final RecyclerView rcvFlash;
    @NonNull
    public final RelativeLayout rlFlashDeal;
    @NonNull
    public final RelativeLayout rlGridTitle;
    @NonNull
    public final TextView tvArrival;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvFlashDeal;

    /**
     * The parameters are in alphabetical field order, not layout order, so the subclass must pass
     * its slots to match.
     */
    protected ShopItemFlashDealBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClockView clock
        , GridView gridView
        , ImageView ivFlash
        , RecyclerView rcvFlash
        , RelativeLayout rlFlashDeal
        , RelativeLayout rlGridTitle
        , TextView tvArrival
        , TextView tvDescription
        , TextView tvFlashDeal
    ) {
        // The subclass passes 0 for _localFieldCount, because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.clock = clock;
        this.gridView = gridView;
        this.ivFlash = ivFlash;
        this.rcvFlash = rcvFlash;
        this.rlFlashDeal = rlFlashDeal;
        this.rlGridTitle = rlGridTitle;
        this.tvArrival = tvArrival;
        this.tvDescription = tvDescription;
        this.tvFlashDeal = tvFlashDeal;
    }

    @NonNull
    public static ShopItemFlashDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemFlashDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree is added to root; a null root also drops the XML root's
        // layout params.
        return ViewDataBinding.<ShopItemFlashDealBinding>inflateInternal(inflater, R.layout.shop_item_flash_deal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemFlashDealBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless one has been set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemFlashDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned tree is detached and the caller must add it.
        return ViewDataBinding.<ShopItemFlashDealBinding>inflateInternal(inflater, R.layout.shop_item_flash_deal, null, false, bindingComponent);
    }
    public static ShopItemFlashDealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemFlashDealBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated shop_item_flash_deal for this cast to succeed.
        return (ShopItemFlashDealBinding)bind(bindingComponent, view, R.layout.shop_item_flash_deal);
    }
}
