/*
 * Declares typed handles for this screen's layout: a checkout button, an included toolbar binding
 * and a payment view. The constructor stores them and registers the toolbar as a contained
 * binding. The static inflate and bind overloads create or attach the binding through
 * ViewDataBinding with this layout's id, and they fill in the default component when none is
 * given.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKlarnaBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btNormalCheckout;

    @NonNull
    public final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding include;

    @NonNull
    public final com.selviren.mobile.sdk.api.payments.KlarnaPaymentView paymentView;

    /**
     * _localFieldCount is passed unchanged to the base class. The views follow alphabetical field
     * order.
     */
    protected ActivityKlarnaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btNormalCheckout
        , com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding include
        , com.selviren.mobile.sdk.api.payments.KlarnaPaymentView paymentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNormalCheckout = btNormalCheckout;
        this.include = include;
        // Registers the toolbar as a child binding after the field has been assigned.
        setContainedBinding(this.include);
        this.paymentView = paymentView;
    }

    @NonNull
    public static ActivityKlarnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityKlarnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityKlarnaBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.activity_klarna, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityKlarnaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityKlarnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching the view.
        return androidx.databinding.ViewDataBinding.<ActivityKlarnaBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.activity_klarna, null, false, component);
    }

    public static ActivityKlarnaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityKlarnaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout, since its id is what selects the
        // binding.
        return (ActivityKlarnaBinding)bind(component, view, com.dalvitro.dalvitro.R.layout.activity_klarna);
    }
}
