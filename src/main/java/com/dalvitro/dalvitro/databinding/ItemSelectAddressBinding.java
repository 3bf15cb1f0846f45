/*
 * Gives typed access to the item_select_address layout: callers inflate or bind through the static
 * factories, then reach the row's check box, edit and delete buttons and selectable container
 * through the public fields. The shipping address flows in through the abstract setAddress, which
 * the subclass stores in mAddress and turns into the two text lines; getAddress hands back the
 * same object. The text views themselves are not exposed, so their content changes only through
 * the variable.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.ShippingAddressEntity;

/**
 * Typed views of item_select_address: an address row with its check box and edit/delete
 * buttons, bound from the address variable.
 */
public abstract class ItemSelectAddressBinding extends ViewDataBinding {
    /**
     * The four view fields arrive from slots 6, 5, 4 and 3 of the subclass's mapped array, in that
     * order; they are the only views in the layout with ids.
     */
    @NonNull
    public final Button btDelete;
    @NonNull
    public final Button btEdit;
    @NonNull
    public final CheckBox ctvAddress;
    @NonNull
    public final LinearLayout linearSelect;
    @Bindable
    protected ShippingAddressEntity mAddress;

    /**
     * Parameter order is alphabetical by field name and must match the subclass's super call,
     * which passes slot 6, 5, 4, then 3.
     */
    protected ItemSelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btDelete
        , Button btEdit
        , CheckBox ctvAddress
        , LinearLayout linearSelect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDelete = btDelete;
        this.btEdit = btEdit;
        this.ctvAddress = ctvAddress;
        this.linearSelect = linearSelect;
    }

    public abstract void setAddress(@Nullable ShippingAddressEntity address);

    @Nullable
    public ShippingAddressEntity getAddress() {
        return mAddress;
    }

    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    @NonNull
    public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSelectAddressBinding>inflateInternal(inflater, R.layout.item_select_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSelectAddressBinding>inflateInternal(inflater, R.layout.item_select_address, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated item_select_address, since the lookup is keyed by
     * that layout id.
     */
    public static ItemSelectAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelectAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSelectAddressBinding)bind(bindingComponent, view, R.layout.item_select_address);
    }
}
