/*
 * Holds typed references to the message, time and title text views of one text-only message card,
 * and supplies static factories for it. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate
 * R.layout.alert_item_only_text through inflateInternal. bind wraps a view that already exists.
 * The subclass supplies all three views from its mapped slots.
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
 * Binding for R.layout.alert_item_only_text, one row of the message list: a text-only message
 * (time, title, message). Declares no variables; the adapter fills the views itself.
 */
public abstract class AlertItemOnlyTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount is the subclass's count of observed slots; this row passes 0.
     */
    protected AlertItemOnlyTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMessage
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AlertItemOnlyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the card is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemOnlyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertItemOnlyTextBinding>inflateInternal(inflater, R.layout.alert_item_only_text, root, attachToRoot, component);
    }

    @NonNull
    public static AlertItemOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemOnlyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and false give back a card that is not yet in any view group.
        return ViewDataBinding.<AlertItemOnlyTextBinding>inflateInternal(inflater, R.layout.alert_item_only_text, null, false, component);
    }

    public static AlertItemOnlyTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertItemOnlyTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by the alert_item_only_text layout id, so view should be that
        // layout's root.
        return (AlertItemOnlyTextBinding)bind(component, view, R.layout.alert_item_only_text);
    }
}
