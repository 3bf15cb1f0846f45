/*
 * Gives typed access to the item_select_items layout through static factories that inflate it or
 * attach to an already inflated root. The type declares no views and no variables, so the only
 * thing a caller gets is the binding object and its root; the subclass decides what a rebind does.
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
 * Typed root of item_select_items, the static items header row in the bag. It has no ids and
 * no variables.
 */
public abstract class ItemSelectItemsBinding extends ViewDataBinding {

    /**
     * No view parameters follow the field count, because the layout exposes no views by id.
     */
    protected ItemSelectItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    @NonNull
    public static ItemSelectItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation is keyed on item_select_items; root may be null when attachToRoot is false.
        return ViewDataBinding.<ItemSelectItemsBinding>inflateInternal(inflater, R.layout.item_select_items, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSelectItemsBinding>inflateInternal(inflater, R.layout.item_select_items, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated item_select_items, since the lookup is keyed by
     * that layout id.
     */
    public static ItemSelectItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelectItemsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSelectItemsBinding)bind(bindingComponent, view, R.layout.item_select_items);
    }
}
