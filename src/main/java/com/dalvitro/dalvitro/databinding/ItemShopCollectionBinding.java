/*
 * Gives callers a typed handle on item_shop_collection. The inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Each
 * path yields the concrete subclass that holds the layout's views. The single variable, a
 * CollectionEntity, lives in mColletion and is set through the abstract setColletion, whose
 * implementation marks it dirty and schedules a rebind.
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
import com.garrivan.domain.entity.CollectionEntity;

/**
 * Typed root of item_shop_collection: a collection tile with three main images and the
 * collection name, bound from the colletion variable.
 */
public abstract class ItemShopCollectionBinding extends ViewDataBinding {
    @Bindable
    protected CollectionEntity mColletion;

    protected ItemShopCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setColletion(@Nullable CollectionEntity colletion);

    @Nullable
    public CollectionEntity getColletion() {
        return mColletion;
    }

    @NonNull
    public static ItemShopCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemShopCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the parent is used only for layout parameters and the returned
        // root is not added to it.
        return ViewDataBinding.<ItemShopCollectionBinding>inflateInternal(inflater, R.layout.item_shop_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemShopCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false attach return a detached root, which the caller adds to a
        // container itself.
        return ViewDataBinding.<ItemShopCollectionBinding>inflateInternal(inflater, R.layout.item_shop_collection, null, false, bindingComponent);
    }
    public static ItemShopCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShopCollectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library's bind which binding class to create for the view, and
        // the result is cast to this type.
        return (ItemShopCollectionBinding)bind(bindingComponent, view, R.layout.item_shop_collection);
    }
}
