/*
 * Holds direct references to the six id-bearing views of the item_bag_shipping_address layout,
 * plus the ShippingAddressEntity the row displays. Callers get an instance from inflate, which
 * builds a new view tree, or from bind, which wraps a view already inflated from this layout. The
 * overloads without a component pass DataBindingUtil's default component to the matching
 * deprecated overload. Every path ends in ViewDataBinding with R.layout.item_bag_shipping_address,
 * and ViewDataBinding returns the concrete binding for that layout.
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
 * Views of the bag's shipping address row: the add row, the address rows and the arrow, with the
 * bound ShippingAddressEntity.
 */
public abstract class ItemBagShippingAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivShippingArrow;
    @NonNull
    public final android.widget.RelativeLayout rlAddress;
    @NonNull
    public final android.widget.RelativeLayout rlAddressAdd;
    @NonNull
    public final android.widget.TextView tvAddAddress;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvAddressDetail;
    /**
     * Address the row shows. getAddress returns this field as it is, so it stays null until a
     * value is stored into it.
     */
    @Bindable
    protected com.garrivan.domain.entity.ShippingAddressEntity mAddress;

    /**
     * Stores the view references the subclass has already located into final fields.
     * _localFieldCount tells ViewDataBinding how many observable fields the layout watches.
     */
    protected ItemBagShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivShippingArrow
        , android.widget.RelativeLayout rlAddress
        , android.widget.RelativeLayout rlAddressAdd
        , android.widget.TextView tvAddAddress
        , android.widget.TextView tvAddress
        , android.widget.TextView tvAddressDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShippingArrow = ivShippingArrow;
        this.rlAddress = rlAddress;
        this.rlAddressAdd = rlAddressAdd;
        this.tvAddAddress = tvAddAddress;
        this.tvAddress = tvAddress;
        this.tvAddressDetail = tvAddressDetail;
    }

    /**
     * The parameter is nullable, so passing null clears the address the row shows.
     */
    public abstract void setAddress(@Nullable com.garrivan.domain.entity.ShippingAddressEntity address);

    @Nullable
    public com.garrivan.domain.entity.ShippingAddressEntity getAddress() {
        return mAddress;
    }

    @NonNull
    public static ItemBagShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null. attachToRoot decides whether
        // the new view is added to root or root only supplies its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed Object here and is handed to ViewDataBinding unchanged, along
        // with the layout id that selects the binding class.
        return ViewDataBinding.<ItemBagShippingAddressBinding>inflateInternal(inflater, R.layout.item_bag_shipping_address, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBagShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root has no parent-derived layout
        // parameters and the caller must attach it itself.
        return ViewDataBinding.<ItemBagShippingAddressBinding>inflateInternal(inflater, R.layout.item_bag_shipping_address, null, false, component);
    }

    public static ItemBagShippingAddressBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBagShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by R.layout.item_bag_shipping_address, so view must come from
        // that layout for the cast to hold.
        return (ItemBagShippingAddressBinding)bind(component, view, R.layout.item_bag_shipping_address);
    }
}
