/*
 * Holds references to three id-bearing views of the item_collection_type layout: an ImageView, a
 * TextView and a RecyclerView; no data variable is declared. Instances come from inflate, which
 * creates the tree from R.layout.item_collection_type, or from bind, which wraps an existing tree
 * of that layout. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated versions.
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
 * Views of a home collection module: header image, title and product list.
 */
public abstract class ItemCollectionTypeBinding extends ViewDataBinding {
    /**
     * Filled from slot 1, the view with id iv_head.
     */
    @NonNull
    public final android.widget.ImageView ivHead;
    /**
     * Filled from slot 3, the view with id recycler_view_head. The binding sets no adapter or
     * layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewHead;
    /**
     * Filled from slot 2, the view with id tv_title.
     */
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Takes the views in field order; the subclass maps them from slots 1, 3 and 2.
     */
    protected ItemCollectionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHead
        , androidx.recyclerview.widget.RecyclerView recyclerViewHead
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.recyclerViewHead = recyclerViewHead;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemCollectionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null. attachToRoot decides whether root
        // receives the view or only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCollectionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_collection_type and returns its binding, passing the component
        // unchanged.
        return ViewDataBinding.<ItemCollectionTypeBinding>inflateInternal(inflater, R.layout.item_collection_type, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCollectionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCollectionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the returned root has no container and the caller attaches it.
        return ViewDataBinding.<ItemCollectionTypeBinding>inflateInternal(inflater, R.layout.item_collection_type, null, false, component);
    }

    public static ItemCollectionTypeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCollectionTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Keyed by R.layout.item_collection_type, so view must come from that layout for the cast
        // to hold.
        return (ItemCollectionTypeBinding)bind(component, view, R.layout.item_collection_type);
    }
}
