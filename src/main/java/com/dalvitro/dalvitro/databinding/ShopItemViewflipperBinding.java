/*
 * Holds a TextView and a ViewFlipper from shop_item_viewflipper and exposes static ways to get the
 * concrete binding. It can inflate the layout fresh, with or without a parent, or bind a root view
 * that was already inflated. All non-deprecated overloads forward DataBindingUtil's default
 * component to a deprecated sibling. That sibling calls ViewDataBinding with
 * R.layout.shop_item_viewflipper.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Typed views of shop_item_viewflipper: the notice row, a fixed title and a flipper of notice
 * lines. No variables.
 */
public abstract class ShopItemViewflipperBinding extends ViewDataBinding {
    @NonNull
    public final ViewFlipper marqueeView;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only the subclass constructor calls this, passing each view already cast. Both final fields
     * are fixed from then on.
     */
    protected ShopItemViewflipperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewFlipper marqueeView
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marqueeView = marqueeView;
        this.tvTitle = tvTitle;
    }

    /**
     * root may be null. With attachToRoot false, root only provides layout parameters, and the
     * caller must still add the returned root view.
     */
    @NonNull
    public static ShopItemViewflipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemViewflipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemViewflipperBinding>inflateInternal(inflater, R.layout.shop_item_viewflipper, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemViewflipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemViewflipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemViewflipperBinding>inflateInternal(inflater, R.layout.shop_item_viewflipper, null, false, bindingComponent);
    }
    /**
     * The given view has to be the root of a shop_item_viewflipper layout. The overload below
     * casts the result to this binding type.
     */
    public static ShopItemViewflipperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemViewflipperBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ShopItemViewflipperBinding)bind(bindingComponent, view, R.layout.shop_item_viewflipper);
    }
}
