/*
 * Gives typed access to the item_shipping_method layout: callers inflate or bind through the
 * static factories and then fill the row themselves through the five public views. The type
 * declares no variables, so nothing in it sets the title, price, time or description text or the
 * radio button's state; all of that is up to the caller. Each field is marked non-null, so the
 * layout must hold a view for each one.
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
 * Typed views of item_shipping_method, one selectable shipping method: radio button, title,
 * price, delivery time and description.
 */
public abstract class ItemShippingMethodBinding extends ViewDataBinding {
    /**
     * Only the caller sets this button's checked state; this type gives no way to group it with
     * the other rows' buttons.
     */
    @NonNull
    public final android.widget.RadioButton rbMethod;
    @NonNull
    public final android.widget.TextView tvMethodDesc;
    @NonNull
    public final android.widget.TextView tvMethodPrice;
    @NonNull
    public final android.widget.TextView tvMethodTime;
    @NonNull
    public final android.widget.TextView tvMethodTitle;

    /**
     * Parameters come in alphabetical order of field name, and a subclass's super call must pass
     * the views in exactly this order, since all but the first are TextViews and a swap would not
     * fail the casts.
     */
    protected ItemShippingMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton rbMethod
        , android.widget.TextView tvMethodDesc
        , android.widget.TextView tvMethodPrice
        , android.widget.TextView tvMethodTime
        , android.widget.TextView tvMethodTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbMethod = rbMethod;
        this.tvMethodDesc = tvMethodDesc;
        this.tvMethodPrice = tvMethodPrice;
        this.tvMethodTime = tvMethodTime;
        this.tvMethodTitle = tvMethodTitle;
    }

    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    @NonNull
    public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation is keyed on item_shipping_method; root may be null when attachToRoot is false.
        return ViewDataBinding.<ItemShippingMethodBinding>inflateInternal(inflater, R.layout.item_shipping_method, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemShippingMethodBinding>inflateInternal(inflater, R.layout.item_shipping_method, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_shipping_method, since the lookup is keyed by
     * that layout id.
     */
    public static ItemShippingMethodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShippingMethodBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShippingMethodBinding)bind(component, view, R.layout.item_shipping_method);
    }
}
