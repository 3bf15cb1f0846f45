/*
 * Abstract binding type for shop_item_banner exposing one view, an AutoScrollViewPager from the
 * app's own view package, as a public final field. The subclass passes the view it found into the
 * protected constructor. All inflate and bind overloads resolve to ViewDataBinding with
 * R.layout.shop_item_banner, falling back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.autoscrollviewpager.AutoScrollViewPager;

/**
 * Typed views of shop_item_banner: the auto-scrolling banner pager. No variables.
 */
public abstract class ShopItemBannerBinding extends ViewDataBinding {
    /**
     * Final and set once, so callers get the same pager for the binding's lifetime; the binding
     * never starts or stops it.
     */
    @NonNull
    public final AutoScrollViewPager vpBanner;

    protected ShopItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoScrollViewPager vpBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpBanner = vpBanner;
    }

    @NonNull
    public static ShopItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree joins root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ShopItemBannerBinding>inflateInternal(inflater, R.layout.shop_item_banner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root gets its layout params only when a container
        // adds it.
        return ViewDataBinding.<ShopItemBannerBinding>inflateInternal(inflater, R.layout.shop_item_banner, null, false, bindingComponent);
    }
    public static ShopItemBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works only on a view inflated from shop_item_banner, because that layout id picks the
        // binding class.
        return (ShopItemBannerBinding)bind(bindingComponent, view, R.layout.shop_item_banner);
    }
}
