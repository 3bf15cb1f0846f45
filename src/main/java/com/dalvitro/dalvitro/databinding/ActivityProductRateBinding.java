/*
 * Exposes the rating screen's views and the binding of its included order item, plus the static
 * inflate and bind entry points for R.layout.activity_product_rate. Creation goes through
 * ViewDataBinding.inflateInternal or the inherited bind, and either returns an
 * ActivityProductRateBindingImpl. That subclass fills these fields from its slot array and drives
 * both included bindings. The item field is a nested binding, not a view, so it is registered with
 * setContainedBinding to tie its rebinds to this one.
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
 * Binding for R.layout.activity_product_rate: the rated order item (include "item", bound to an
 * OrderItemViewModule by the activity), the star rating, fit buttons, body measurements, comment,
 * photo row and confirm button. The toolbar include has no id and so no field.
 */
public abstract class ActivityProductRateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btConfirm;

    @NonNull
    public final android.widget.EditText edBust;

    @NonNull
    public final android.widget.EditText edHeight;

    @NonNull
    public final android.widget.EditText edHips;

    @NonNull
    public final android.widget.EditText edWaist;

    @NonNull
    public final android.widget.EditText edWeight;

    @NonNull
    public final android.widget.EditText etCommit;

    @NonNull
    public final com.google.android.flexbox.FlexboxLayout fblPhoto;

    /**
     * This is a child binding: its views are reached through its own fields, and its pending work
     * runs when this binding executes.
     */
    @NonNull
    public final com.dalvitro.dalvitro.databinding.ItemOrderProductBinding item;

    @NonNull
    public final android.widget.ImageView ivAddPhoto;

    /**
     * A custom rating view, taken from slot 3 by the Impl.
     */
    @NonNull
    public final com.dalvitro.dalvitro.view.customview.RateView rateView;

    @NonNull
    public final android.widget.TextView tvGoodFit;

    @NonNull
    public final android.widget.TextView tvSmall;

    @NonNull
    public final android.widget.TextView tvTooLarge;

    /**
     * The Impl passes 1 for _localFieldCount, for the one observed field: the item binding.
     */
    protected ActivityProductRateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btConfirm
        , android.widget.EditText edBust
        , android.widget.EditText edHeight
        , android.widget.EditText edHips
        , android.widget.EditText edWaist
        , android.widget.EditText edWeight
        , android.widget.EditText etCommit
        , com.google.android.flexbox.FlexboxLayout fblPhoto
        , com.dalvitro.dalvitro.databinding.ItemOrderProductBinding item
        , android.widget.ImageView ivAddPhoto
        , com.dalvitro.dalvitro.view.customview.RateView rateView
        , android.widget.TextView tvGoodFit
        , android.widget.TextView tvSmall
        , android.widget.TextView tvTooLarge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.edBust = edBust;
        this.edHeight = edHeight;
        this.edHips = edHips;
        this.edWaist = edWaist;
        this.edWeight = edWeight;
        this.etCommit = etCommit;
        this.fblPhoto = fblPhoto;
        this.item = item;
        // This must follow the assignment. It registers this.item as a child, so the item's rebind
        // requests are routed through this binding.
        setContainedBinding(this.item);
        this.ivAddPhoto = ivAddPhoto;
        this.rateView = rateView;
        this.tvGoodFit = tvGoodFit;
        this.tvSmall = tvSmall;
        this.tvTooLarge = tvTooLarge;
    }

    /**
     * With attachToRoot true the root is added to root; with false, root only supplies layout
     * params.
     */
    @NonNull
    public static ActivityProductRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProductRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProductRateBinding>inflateInternal(inflater, R.layout.activity_product_rate, root, attachToRoot, component);
    }

    /**
     * This inflates without a parent and without attaching.
     */
    @NonNull
    public static ActivityProductRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProductRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityProductRateBinding>inflateInternal(inflater, R.layout.activity_product_rate, null, false, component);
    }

    /**
     * The view must be the root of an R.layout.activity_product_rate inflation.
     */
    public static ActivityProductRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProductRateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns ViewDataBinding.
        return (ActivityProductRateBinding)bind(component, view, R.layout.activity_product_rate);
    }
}
