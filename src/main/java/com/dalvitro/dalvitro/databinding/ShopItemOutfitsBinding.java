/*
 * Exposes three views of shop_item_outfits: the rlTitle bar, the tvTitle text inside it and the
 * imgOutfits image. Its static methods inflate that layout or wrap a root already inflated from
 * it. Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call the base class.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Typed views of shop_item_outfits: the outfits row (title bar and one image). No variables.
 */
public abstract class ShopItemOutfitsBinding extends ViewDataBinding {
    /**
     * Filled from slot 3 of the subclass's bindings array; no image is loaded into it here.
     */
    @NonNull
    public final ImageView imgOutfits;
    /**
     * Exposed as a field so the title bar as a whole can be shown or hidden apart from its text.
     */
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters arrive in field-name order, imgOutfits, rlTitle, tvTitle, and are stored
     * unchanged.
     */
    protected ShopItemOutfitsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgOutfits
        , RelativeLayout rlTitle
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgOutfits = imgOutfits;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ShopItemOutfitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemOutfitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemOutfitsBinding>inflateInternal(inflater, R.layout.shop_item_outfits, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemOutfitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemOutfitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemOutfitsBinding>inflateInternal(inflater, R.layout.shop_item_outfits, null, false, bindingComponent);
    }
    /**
     * Use on a root inflated from shop_item_outfits; the lookup is keyed by that layout id.
     */
    public static ShopItemOutfitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemOutfitsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ShopItemOutfitsBinding)bind(bindingComponent, view, R.layout.shop_item_outfits);
    }
}
