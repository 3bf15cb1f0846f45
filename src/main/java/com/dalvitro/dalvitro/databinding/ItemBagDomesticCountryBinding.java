/*
 * Declares the data variable of the item_bag_domestic_country layout and the static factories that
 * create its binding; the binding work lives in a subclass that implements setData. The inflate
 * and bind overloads resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_bag_domestic_country, falling back to DataBindingUtil's default component.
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
 * Header of a domestic-delivery group in the bag; the icon, title and shipping price come from
 * the bound ShoppingCartWrapper.CountryDomestic.
 */
public abstract class ItemBagDomesticCountryBinding extends ViewDataBinding {
    /**
     * Set only by the subclass's setData. getData returns it unchanged and may return null before
     * any data is bound.
     */
    @Bindable
    protected com.dalvitro.dalvitro.modules.ShoppingCartWrapper.CountryDomestic mData;

    /**
     * There are no view parameters: this layout exposes no views through fields, so callers reach
     * its views only through the binding's root.
     */
    protected ItemBagDomesticCountryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store data, set its dirty bit and request a rebind so that
     * executeBindings picks it up.
     */
    public abstract void setData(@Nullable com.dalvitro.dalvitro.modules.ShoppingCartWrapper.CountryDomestic data);

    @Nullable
    public com.dalvitro.dalvitro.modules.ShoppingCartWrapper.CountryDomestic getData() {
        return mData;
    }

    @NonNull
    public static ItemBagDomesticCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagDomesticCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagDomesticCountryBinding>inflateInternal(inflater, R.layout.item_bag_domestic_country, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBagDomesticCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagDomesticCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so attaching the root to a container is left to the caller.
        return ViewDataBinding.<ItemBagDomesticCountryBinding>inflateInternal(inflater, R.layout.item_bag_domestic_country, null, false, component);
    }

    public static ItemBagDomesticCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBagDomesticCountryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBagDomesticCountryBinding)bind(component, view, R.layout.item_bag_domestic_country);
    }
}
