/*
 * Gives typed access to the single ImageView of the item_fashion_colltion layout. The inflate and
 * bind overloads all end in ViewDataBinding with R.layout.item_fashion_colltion, passing
 * DataBindingUtil.getDefaultComponent() when no component is given. The subclass supplies the
 * mapped image view to the protected constructor. No variables are declared, so callers load the
 * image into ivCollection themselves.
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
 * Views of a fashion collection card.
 */
public abstract class ItemFashionColltionBinding extends ViewDataBinding {
    /**
     * Set once from the subclass's mapping and never reassigned.
     */
    @NonNull
    public final android.widget.ImageView ivCollection;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the image view arrives already cast.
     */
    protected ItemFashionColltionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCollection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollection = ivCollection;
    }

    /**
     * root only lends layout parameters unless attachToRoot is true, which also adds the view to
     * it.
     */
    @NonNull
    public static ItemFashionColltionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFashionColltionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFashionColltionBinding>inflateInternal(inflater, R.layout.item_fashion_colltion, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container layout parameters are applied yet.
     */
    @NonNull
    public static ItemFashionColltionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFashionColltionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFashionColltionBinding>inflateInternal(inflater, R.layout.item_fashion_colltion, null, false, component);
    }

    /**
     * Expects a view inflated from item_fashion_colltion; the layout id is passed for matching.
     */
    public static ItemFashionColltionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFashionColltionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFashionColltionBinding)bind(component, view, R.layout.item_fashion_colltion);
    }
}
