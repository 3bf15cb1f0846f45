/*
 * Declares the id'd views and the credit variable of the item_bag_credit layout, leaving the
 * binding itself to a subclass that implements setCredit. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.item_bag_credit, using
 * DataBindingUtil's default component when none is given. Callers therefore get the concrete
 * subclass through this type.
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
 * Views of the bag's credits row (info icon, use-credits switch) and its BagCredits.
 */
public abstract class ItemBagCreditBinding extends ViewDataBinding {
    /**
     * No bound expression writes to ivCretis; it is exposed only as a view reference.
     */
    @NonNull
    public final android.widget.ImageView ivCretis;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat sbUsePoint;
    /**
     * Written only through the subclass's setCredit; getCredit returns this same reference.
     */
    @Bindable
    protected com.dalvitro.dalvitro.modules.BagCredits mCredit;

    protected ItemBagCreditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCretis
        , androidx.appcompat.widget.SwitchCompat sbUsePoint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCretis = ivCretis;
        this.sbUsePoint = sbUsePoint;
    }

    /**
     * Implementations store credit in mCredit, mark it dirty and request a rebind.
     */
    public abstract void setCredit(@Nullable com.dalvitro.dalvitro.modules.BagCredits credit);

    @Nullable
    public com.dalvitro.dalvitro.modules.BagCredits getCredit() {
        return mCredit;
    }

    @NonNull
    public static ItemBagCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagCreditBinding>inflateInternal(inflater, R.layout.item_bag_credit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBagCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row's root gets no layout params derived from a parent.
        return ViewDataBinding.<ItemBagCreditBinding>inflateInternal(inflater, R.layout.item_bag_credit, null, false, component);
    }

    public static ItemBagCreditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBagCreditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_bag_credit, since the result is cast to this type.
        return (ItemBagCreditBinding)bind(component, view, R.layout.item_bag_credit);
    }
}
