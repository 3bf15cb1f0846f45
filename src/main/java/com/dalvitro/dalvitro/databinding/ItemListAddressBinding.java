/*
 * Typed handle for item_list_address that exposes the delete and edit buttons and the default
 * checkbox, plus one bindable ShippingAddressEntity. The getter returns the stored entity. The
 * abstract setAddress is left to the subclass, which marks the value dirty and schedules the
 * rebind that fills the texts and the checkbox. Static inflate and bind overloads all pass
 * item_list_address to ViewDataBinding, and the short forms supply the default
 * DataBindingComponent.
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
 * Views of a saved address row (default checkbox, edit and delete buttons) and its
 * ShippingAddressEntity.
 */
public abstract class ItemListAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btDelete;
    @NonNull
    public final android.widget.Button btEdit;
    @NonNull
    public final android.widget.CheckBox cbDefault;
    @Bindable
    protected com.garrivan.domain.entity.ShippingAddressEntity mAddress;

    /**
     * Views arrive in the order delete, edit, default checkbox. ItemListAddressBindingImpl passes
     * them from slots 5, 4 and 3.
     */
    protected ItemListAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btDelete
        , android.widget.Button btEdit
        , android.widget.CheckBox cbDefault
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDelete = btDelete;
        this.btEdit = btEdit;
        this.cbDefault = cbDefault;
    }

    /**
     * Set the address here. Writing mAddress directly would not mark it dirty, so the row would
     * keep its old values.
     */
    public abstract void setAddress(@Nullable com.garrivan.domain.entity.ShippingAddressEntity address);

    @Nullable
    public com.garrivan.domain.entity.ShippingAddressEntity getAddress() {
        // May be null before any address is set. A newly set entity reaches the views only after
        // the pending rebind runs.
        return mAddress;
    }

    @NonNull
    public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a parent given, root only supplies layout parameters, and
        // the caller adds the view itself.
        return ViewDataBinding.<ItemListAddressBinding>inflateInternal(inflater, R.layout.item_list_address, root, attachToRoot, component);
    }

    @NonNull
    public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout attributes are not resolved against a
        // container.
        return ViewDataBinding.<ItemListAddressBinding>inflateInternal(inflater, R.layout.item_list_address, null, false, component);
    }

    public static ItemListAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when the view is the root of an item_list_address inflation.
        return (ItemListAddressBinding)bind(component, view, R.layout.item_list_address);
    }
}
