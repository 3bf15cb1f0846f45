/*
 * Gives typed access to the item_early_bird_list layout: a GradientProgressBar, a product image, a
 * divider view and three text views, plus one bindable ProductListViewModule variable. Callers set
 * the variable through the abstract setViewModule, which the subclass implements to store it and
 * schedule a rebind, and getViewModule returns what was stored. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.item_early_bird_list, using
 * DataBindingUtil.getDefaultComponent() as the component when none is given.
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

/**
 * Views of a pre-order (early bird) product card and its ProductListViewModule.
 */
public abstract class ItemEarlyBirdListBinding extends ViewDataBinding {
    @NonNull
    public final com.dalvitro.dalvitro.view.customview.GradientProgressBar gradientProgressBar;
    @NonNull
    public final android.widget.ImageView ivProduct;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @Bindable
    protected com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule mViewModule;

    /**
     * The view arguments come in field order; the subclass decides which mapped slot fills each
     * one.
     */
    protected ItemEarlyBirdListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvitro.dalvitro.view.customview.GradientProgressBar gradientProgressBar
        , android.widget.ImageView ivProduct
        , android.view.View line2
        , android.widget.TextView tv3
        , android.widget.TextView tv4
        , android.widget.TextView tv5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientProgressBar = gradientProgressBar;
        this.ivProduct = ivProduct;
        this.line2 = line2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }

    /**
     * Null is accepted; with a null module the subclass writes null texts, which empties the price
     * and discount views on the next pass.
     */
    public abstract void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule);

    /**
     * Returns the last module given to setViewModule, or null if none was set; nothing is read
     * back from the views.
     */
    @Nullable
    public com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule getViewModule() {
        return mViewModule;
    }

    /**
     * A non-null root supplies layout parameters, and it receives the view only when attachToRoot
     * is true.
     */
    @NonNull
    public static ItemEarlyBirdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEarlyBirdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEarlyBirdListBinding>inflateInternal(inflater, R.layout.item_early_bird_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEarlyBirdListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEarlyBirdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEarlyBirdListBinding>inflateInternal(inflater, R.layout.item_early_bird_list, null, false, component);
    }

    /**
     * The view must come from item_early_bird_list; its layout id is passed so the library can
     * match it.
     */
    public static ItemEarlyBirdListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEarlyBirdListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEarlyBirdListBinding)bind(component, view, R.layout.item_early_bird_list);
    }
}
