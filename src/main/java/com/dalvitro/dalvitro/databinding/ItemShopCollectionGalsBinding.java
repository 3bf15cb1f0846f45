/*
 * Gives callers a typed handle on item_shop_collection_gals. Inflation goes through
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view already built from
 * it. Both yield the subclass that holds the four image views. Its single variable, a
 * PruductsGalsModule, is kept in mColletion and changed through the abstract setColletion, which
 * the subclass turns into a dirty bit and a scheduled rebind.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.PruductsGalsModule;

/**
 * Typed root of item_shop_collection_gals: a customer post card (personal photo and three
 * product thumbnails), bound from the colletion variable.
 */
public abstract class ItemShopCollectionGalsBinding extends ViewDataBinding {
    @Bindable
    protected PruductsGalsModule mColletion;

    protected ItemShopCollectionGalsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setColletion(@Nullable PruductsGalsModule colletion);

    @Nullable
    public PruductsGalsModule getColletion() {
        return mColletion;
    }

    @NonNull
    public static ItemShopCollectionGalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemShopCollectionGalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemShopCollectionGalsBinding>inflateInternal(inflater, R.layout.item_shop_collection_gals, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopCollectionGalsBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes no parent, so this overload leads to a detached root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemShopCollectionGalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false attach return a root with no parent, which the caller adds
        // later.
        return ViewDataBinding.<ItemShopCollectionGalsBinding>inflateInternal(inflater, R.layout.item_shop_collection_gals, null, false, bindingComponent);
    }
    public static ItemShopCollectionGalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShopCollectionGalsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library's bind which binding class to create for the view, and
        // the result is cast to this type.
        return (ItemShopCollectionGalsBinding)bind(bindingComponent, view, R.layout.item_shop_collection_gals);
    }
}
