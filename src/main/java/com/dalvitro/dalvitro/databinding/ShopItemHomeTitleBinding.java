/*
 * Wraps shop_item_home_title, whose only id-tagged view is a TabLayout, in a binding with one
 * final field set by the constructor. The inflate overloads reach inflateInternal with
 * R.layout.shop_item_home_title, and bind casts the binding for an existing root. The plain
 * overloads pass DataBindingUtil's default component to the deprecated ones.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Typed views of shop_item_home_title: the tab strip of home menus. No variables.
 */
public abstract class ShopItemHomeTitleBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabProduct;

    protected ShopItemHomeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabProduct
    ) {
        // _localFieldCount sizes the base class's array of field observers.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabProduct = tabProduct;
    }

    @NonNull
    public static ShopItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree is added to root; a null root drops the XML root's
        // layout params.
        return ViewDataBinding.<ShopItemHomeTitleBinding>inflateInternal(inflater, R.layout.shop_item_home_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the tabs are returned detached.
        return ViewDataBinding.<ShopItemHomeTitleBinding>inflateInternal(inflater, R.layout.shop_item_home_title, null, false, bindingComponent);
    }
    public static ShopItemHomeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemHomeTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated shop_item_home_title for this cast to succeed.
        return (ShopItemHomeTitleBinding)bind(bindingComponent, view, R.layout.shop_item_home_title);
    }
}
