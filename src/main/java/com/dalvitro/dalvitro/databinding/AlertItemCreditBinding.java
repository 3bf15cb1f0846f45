/*
 * Holds typed references to the credit, message, time and title text views of one credit message
 * card, and supplies static factories for it. The inflate overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads inflate
 * R.layout.alert_item_credit through inflateInternal. bind wraps a view that already exists. The
 * subclass supplies all four views from its mapped slots.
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
 * Binding for R.layout.alert_item_credit, one row of the message list: a credit message (time,
 * title, message, credit amount). Declares no variables; the adapter fills the views itself.
 */
public abstract class AlertItemCreditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCredit;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount is the number of observable slots kept by the subclass; the credit row
     * passes 0.
     */
    protected AlertItemCreditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCredit
        , android.widget.TextView tvMessage
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCredit = tvCredit;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AlertItemCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the card joins root; with false, root only lends its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertItemCreditBinding>inflateInternal(inflater, R.layout.alert_item_credit, root, attachToRoot, component);
    }

    @NonNull
    public static AlertItemCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and false, the returned card is not attached to any view group.
        return ViewDataBinding.<AlertItemCreditBinding>inflateInternal(inflater, R.layout.alert_item_credit, null, false, component);
    }

    public static AlertItemCreditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertItemCreditBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by the alert_item_credit layout id, so view should be that
        // layout's root.
        return (AlertItemCreditBinding)bind(component, view, R.layout.alert_item_credit);
    }
}
