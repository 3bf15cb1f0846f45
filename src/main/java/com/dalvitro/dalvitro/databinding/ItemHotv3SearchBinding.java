/*
 * Typed handle for item_hotv3_search that exposes an ImageView and a TextView, with static inflate
 * and bind factories that all pass that layout id to ViewDataBinding. The short inflate overloads
 * feed the default DataBindingComponent into the deprecated forms that take an explicit component,
 * and the bind pair works the same way. Subclasses pass views they have already located into the
 * constructor, which stores them in final fields.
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
 * Views of a hot search word with its optional icon.
 */
public abstract class ItemHotv3SearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvTag;

    /**
     * The argument order is icon, then tag. A subclass that swaps them fails at its own cast,
     * since the two view types differ.
     */
    protected ItemHotv3SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTag = tvTag;
    }

    @NonNull
    public static ItemHotv3SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotv3SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root. In either case root
        // supplies layout parameters for the item's root element.
        return ViewDataBinding.<ItemHotv3SearchBinding>inflateInternal(inflater, R.layout.item_hotv3_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHotv3SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotv3SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a container.
        return ViewDataBinding.<ItemHotv3SearchBinding>inflateInternal(inflater, R.layout.item_hotv3_search, null, false, component);
    }

    public static ItemHotv3SearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotv3SearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an item_hotv3_search inflation, because the lookup is keyed by
        // that layout id.
        return (ItemHotv3SearchBinding)bind(component, view, R.layout.item_hotv3_search);
    }
}
