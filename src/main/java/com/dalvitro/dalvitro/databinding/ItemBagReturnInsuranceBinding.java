/*
 * Holds typed references to the image, switch and price text of the item_bag_return_insurance
 * layout and the factories that create or attach this binding. Each non-deprecated inflate or bind
 * overload passes DataBindingUtil's default component to its deprecated twin. That twin calls the
 * ViewDataBinding helper with the fixed layout id. No variable is declared, so callers set the
 * price text and read or listen to the switch through these fields directly.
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
 * Views of the bag's shipping insurance row.
 */
public abstract class ItemBagReturnInsuranceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivInsurance;
    /**
     * A SwitchCompat, so its checked state and listener are managed by callers; nothing in the
     * binding writes to it.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat scReturnInsurance;
    @NonNull
    public final android.widget.TextView tvReturnInsurancePrice;

    /**
     * The three views arrive already cast from the subclass's bindings array in this parameter
     * order and are stored as final fields.
     */
    protected ItemBagReturnInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivInsurance
        , androidx.appcompat.widget.SwitchCompat scReturnInsurance
        , android.widget.TextView tvReturnInsurancePrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivInsurance = ivInsurance;
        this.scReturnInsurance = scReturnInsurance;
        this.tvReturnInsurancePrice = tvReturnInsurancePrice;
    }

    /**
     * Usual LayoutInflater behaviour: with attachToRoot true and a non-null root the row is added
     * to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemBagReturnInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagReturnInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagReturnInsuranceBinding>inflateInternal(inflater, R.layout.item_bag_return_insurance, root, attachToRoot, component);
    }

    /**
     * No parent is used, so the returned root is detached until the caller adds it to a container.
     */
    @NonNull
    public static ItemBagReturnInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagReturnInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBagReturnInsuranceBinding>inflateInternal(inflater, R.layout.item_bag_return_insurance, null, false, component);
    }

    /**
     * The view must have been inflated from item_bag_return_insurance, since the overload below
     * casts the result to this class.
     */
    public static ItemBagReturnInsuranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBagReturnInsuranceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBagReturnInsuranceBinding)bind(component, view, R.layout.item_bag_return_insurance);
    }
}
