/*
 * Supplies the inflate and bind entry points for shop_item_card, each ending in a ViewDataBinding
 * call with R.layout.shop_item_card that returns the concrete subclass. The plain overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take an explicit component.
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
 * Typed root of shop_item_card. The layout is mapped by DataBinderMapperImpl but no code reads a view or
 * sets a variable of it, so it has no fields.
 */
public abstract class ShopItemCardBinding extends ViewDataBinding {

    /**
     * The subclass passes 0 for _localFieldCount, because nothing in this layout is observed.
     */
    protected ShopItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShopItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; with a null root the
        // layout params of the XML root are not applied.
        return ViewDataBinding.<ShopItemCardBinding>inflateInternal(inflater, R.layout.shop_item_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the result is not attached and its root layout params are
        // dropped.
        return ViewDataBinding.<ShopItemCardBinding>inflateInternal(inflater, R.layout.shop_item_card, null, false, bindingComponent);
    }
    public static ShopItemCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated shop_item_card, because the cast relies on the
        // layout id matching.
        return (ShopItemCardBinding)bind(bindingComponent, view, R.layout.shop_item_card);
    }
}
