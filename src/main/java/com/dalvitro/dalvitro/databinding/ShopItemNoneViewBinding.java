/*
 * Typed handle for shop_item_none_view, which exposes no child views. The constructor only
 * forwards to ViewDataBinding. The static methods either inflate the layout or wrap an existing
 * root of it, and the default-component overloads delegate to the deprecated ones that take the
 * component explicitly.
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

/**
 * Typed root of shop_item_none_view, the zero-height row for modules that are not shown.
 */
public abstract class ShopItemNoneViewBinding extends ViewDataBinding {

    /**
     * With no fields to assign, only _localFieldCount varies per subclass;
     * ShopItemNoneViewBindingImpl passes 0.
     */
    protected ShopItemNoneViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShopItemNoneViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemNoneViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemNoneViewBinding>inflateInternal(inflater, R.layout.shop_item_none_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemNoneViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemNoneViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemNoneViewBinding>inflateInternal(inflater, R.layout.shop_item_none_view, null, false, bindingComponent);
    }
    /**
     * The view should be a root inflated from shop_item_none_view, because the lookup uses that
     * layout id.
     */
    public static ShopItemNoneViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemNoneViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ShopItemNoneViewBinding)bind(bindingComponent, view, R.layout.shop_item_none_view);
    }
}
