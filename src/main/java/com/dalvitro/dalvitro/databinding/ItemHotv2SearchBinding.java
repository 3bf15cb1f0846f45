/*
 * Declares the typed handle for item_hotv2_search: one public TextView and static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads end in ViewDataBinding.bind. ItemHotv2SearchBindingImpl locates the TextView and
 * passes it to the constructor.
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
 * A search-word chip; the root is the text view.
 */
public abstract class ItemHotv2SearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTag;

    /**
     * Only a subclass can build an instance. _localFieldCount is the number of observed fields
     * handed to ViewDataBinding, and tvTag must be the view already found in the inflated tree.
     */
    protected ItemHotv2SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }

    @NonNull
    public static ItemHotv2SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotv2SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHotv2SearchBinding>inflateInternal(inflater, R.layout.item_hotv2_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHotv2SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotv2SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout attributes are not resolved
        // against any container, and the caller adds the view itself.
        return ViewDataBinding.<ItemHotv2SearchBinding>inflateInternal(inflater, R.layout.item_hotv2_search, null, false, component);
    }

    public static ItemHotv2SearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotv2SearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an item_hotv2_search inflation. The cast holds because
        // the lookup is keyed by that layout id.
        return (ItemHotv2SearchBinding)bind(component, view, R.layout.item_hotv2_search);
    }
}
