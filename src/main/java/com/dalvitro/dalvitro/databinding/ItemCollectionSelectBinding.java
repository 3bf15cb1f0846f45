/*
 * Exposes the two views of the item_collection_select layout, a LinearLayout and a TextView, with
 * no data variable declared. An instance comes from inflate, which creates the tree from
 * R.layout.item_collection_select, or from bind, which wraps a tree already inflated from it. The
 * overloads that take no component use DataBindingUtil's default one and delegate to the
 * deprecated overloads.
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
 * Views of a selectable tag chip.
 */
public abstract class ItemCollectionSelectBinding extends ViewDataBinding {
    /**
     * ItemCollectionSelectBindingImpl fills this field from slot 0, which is the layout's root
     * view, so it is the same view as getRoot().
     */
    @NonNull
    public final android.widget.LinearLayout linearSolid;
    /**
     * Filled from slot 1, the view with id tv_tag.
     */
    @NonNull
    public final android.widget.TextView tvTag;

    /**
     * Stores the views the subclass found; _localFieldCount tells ViewDataBinding how many
     * observable fields are watched.
     */
    protected ItemCollectionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearSolid
        , android.widget.TextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearSolid = linearSolid;
        this.tvTag = tvTag;
    }

    @NonNull
    public static ItemCollectionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null. With attachToRoot false, root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCollectionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_collection_select and passes the component on unchanged.
        return ViewDataBinding.<ItemCollectionSelectBinding>inflateInternal(inflater, R.layout.item_collection_select, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCollectionSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCollectionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the returned root is not attached to any container.
        return ViewDataBinding.<ItemCollectionSelectBinding>inflateInternal(inflater, R.layout.item_collection_select, null, false, component);
    }

    public static ItemCollectionSelectBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCollectionSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Keyed by R.layout.item_collection_select, so view must come from that layout for the
        // cast to succeed.
        return (ItemCollectionSelectBinding)bind(component, view, R.layout.item_collection_select);
    }
}
