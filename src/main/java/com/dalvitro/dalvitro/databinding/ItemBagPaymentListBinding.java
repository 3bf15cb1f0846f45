/*
 * Holds the two LinearLayouts of the item_bag_payment_list layout and the factories that create or
 * attach the binding. Like the other binding bases, every non-deprecated inflate or bind overload
 * forwards DataBindingUtil's default component to a deprecated overload. That overload calls the
 * ViewDataBinding helper with the fixed layout id. There is no bindable variable, so callers work
 * with the views directly.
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
 * Views of the bag's payment block; payment rows are added to llPayment by the adapter.
 */
public abstract class ItemBagPaymentListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llPayHolder;
    @NonNull
    public final android.widget.LinearLayout llPayment;

    /**
     * Both containers come in already cast from the subclass's bindings array and are stored as
     * final public fields.
     */
    protected ItemBagPaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llPayHolder
        , android.widget.LinearLayout llPayment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPayHolder = llPayHolder;
        this.llPayment = llPayment;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated block is added to root; otherwise
     * root only provides layout parameters.
     */
    @NonNull
    public static ItemBagPaymentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagPaymentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagPaymentListBinding>inflateInternal(inflater, R.layout.item_bag_payment_list, root, attachToRoot, component);
    }

    /**
     * Uses no parent at all, so the caller must add the returned root view to a container itself.
     */
    @NonNull
    public static ItemBagPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagPaymentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBagPaymentListBinding>inflateInternal(inflater, R.layout.item_bag_payment_list, null, false, component);
    }

    /**
     * The view must come from item_bag_payment_list, because the overload below casts the generic
     * binding result to this class.
     */
    public static ItemBagPaymentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBagPaymentListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBagPaymentListBinding)bind(component, view, R.layout.item_bag_payment_list);
    }
}
