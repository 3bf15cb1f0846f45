/*
 * Exposes the product ImageView of item_search_product and the two String variables imageUrl and
 * name. Static factories for R.layout.item_search_product create the bindings. setImageUrl and
 * setName are abstract; a concrete subclass stores the values in mImageUrl and mName, which the
 * getters read back.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Typed views of item_search_product: a suggested product (image and name), bound from the
 * imageUrl and name variables.
 */
public abstract class ItemSearchProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivProduct;
    @Bindable
    protected String mImageUrl;
    /**
     * Follows the same rules as mImageUrl, for the name text.
     */
    @Bindable
    protected String mName;

    /**
     * Only ivProduct is passed in, so the other views of the layout, such as the name text, stay
     * private to the subclass.
     */
    protected ItemSearchProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivProduct
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProduct = ivProduct;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component and hands off to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSearchProductBinding>inflateInternal(inflater, R.layout.item_search_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSearchProductBinding>inflateInternal(inflater, R.layout.item_search_product, null, false, bindingComponent);
    }
    public static ItemSearchProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to come from item_search_product, whose layout id picks the
        // binding class.
        return (ItemSearchProductBinding)bind(bindingComponent, view, R.layout.item_search_product);
    }
}
