/*
 * Holds only the root view of item_hot_search, with no id-bearing views or variables, plus static
 * factories that inflate that layout or bind to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * hand R.layout.item_hot_search to ViewDataBinding.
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
 * Binding of item_hot_search, which no screen inflates; it holds only the root view.
 */
public abstract class ItemHotSearchBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout maps no views beyond its root.
     */
    protected ItemHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false a non-null root only
        // supplies layout params.
        return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent; the caller must add the returned root to a parent.
        return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, null, false, component);
    }

    public static ItemHotSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when the view came from item_hot_search.
        return (ItemHotSearchBinding)bind(component, view, R.layout.item_hot_search);
    }
}
