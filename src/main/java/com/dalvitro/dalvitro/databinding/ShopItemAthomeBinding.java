/*
 * Abstract binding type for shop_item_athome exposing three views as public final fields: a
 * FlexboxLayout, an ImageView and a TextView. A subclass locates the views and passes them to the
 * protected constructor, which fixes them for the binding's life. The static inflate and bind
 * overloads route through ViewDataBinding with R.layout.shop_item_athome, using
 * DataBindingUtil.getDefaultComponent() as the default component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Typed views of shop_item_athome: a title, a main image and a column of side images. No
 * variables.
 */
public abstract class ShopItemAthomeBinding extends ViewDataBinding {
    /**
     * FlexboxLayout comes from the Google flexbox library; the binding only exposes it and adds no
     * children to it.
     */
    @NonNull
    public final FlexboxLayout flowLayout;
    @NonNull
    public final ImageView ivAthome;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments arrive in alphabetical field order, which ShopItemAthomeBindingImpl's casts of
     * slots 3, 2 and 1 follow.
     */
    protected ShopItemAthomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout flowLayout
        , ImageView ivAthome
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.ivAthome = ivAthome;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ShopItemAthomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemAthomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree is added to root; with false, root only lends its layout
        // params.
        return ViewDataBinding.<ShopItemAthomeBinding>inflateInternal(inflater, R.layout.shop_item_athome, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemAthomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemAthomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemAthomeBinding>inflateInternal(inflater, R.layout.shop_item_athome, null, false, bindingComponent);
    }
    public static ShopItemAthomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemAthomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id must match the view's layout, since it chooses which binding class is
        // built.
        return (ShopItemAthomeBinding)bind(bindingComponent, view, R.layout.shop_item_athome);
    }
}
