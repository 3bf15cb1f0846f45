/*
 * Gives typed access to three id-bearing views of the item_collection_vendors layout: two
 * ImageViews and a TextView; no data variable is declared. Callers obtain it through inflate,
 * which creates the tree from R.layout.item_collection_vendors, or through bind, which wraps an
 * existing tree of that layout. The overloads that omit the component use DataBindingUtil's
 * default one.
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
 * Views of a vendor collection card: image, title image and description.
 */
public abstract class ItemCollectionVendorsBinding extends ViewDataBinding {
    /**
     * Filled from slot 1, the view with id iv_pc_image.
     */
    @NonNull
    public final android.widget.ImageView ivPcImage;
    /**
     * An ImageView despite its name, filled from slot 2, id iv_title.
     */
    @NonNull
    public final android.widget.ImageView ivTitle;
    /**
     * Filled from slot 3, the view with id tv_description.
     */
    @NonNull
    public final android.widget.TextView tvDescription;

    /**
     * Stores the views in field order; here that matches slots 1 to 3.
     */
    protected ItemCollectionVendorsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPcImage
        , android.widget.ImageView ivTitle
        , android.widget.TextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPcImage = ivPcImage;
        this.ivTitle = ivTitle;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public static ItemCollectionVendorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null. attachToRoot decides whether the view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCollectionVendorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_collection_vendors and passes the component through unchanged.
        return ViewDataBinding.<ItemCollectionVendorsBinding>inflateInternal(inflater, R.layout.item_collection_vendors, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCollectionVendorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCollectionVendorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the caller attaches the returned root.
        return ViewDataBinding.<ItemCollectionVendorsBinding>inflateInternal(inflater, R.layout.item_collection_vendors, null, false, component);
    }

    public static ItemCollectionVendorsBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCollectionVendorsBinding bind(@NonNull View view, @Nullable Object component) {
        // Keyed by R.layout.item_collection_vendors, so view must come from that layout for the
        // cast to succeed.
        return (ItemCollectionVendorsBinding)bind(component, view, R.layout.item_collection_vendors);
    }
}
