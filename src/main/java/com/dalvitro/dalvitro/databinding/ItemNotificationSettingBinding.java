/*
 * Holds typed references to item_notification_setting's SwitchCompat and name TextView, and offers
 * static inflate and bind entry points for that layout. Each overload without a component forwards
 * to its deprecated twin with DataBindingUtil's default component. That twin calls
 * inflateInternal, or bind, with R.layout.item_notification_setting and casts the result to this
 * type.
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
 * Typed views of item_notification_setting, one notification type in the settings list: its
 * name and the switch that turns it on or off.
 */
public abstract class ItemNotificationSettingBinding extends ViewDataBinding {
    /**
     * Final and non-null; the subclass passes it from mapped slot 1.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat scOpen;
    @NonNull
    public final android.widget.TextView tvName;

    protected ItemNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat scOpen
        , android.widget.TextView tvName
    ) {
        // The local field count passed up is 0 from the subclass, since no observable fields are
        // bound.
        super(_bindingComponent, _root, _localFieldCount);
        this.scOpen = scOpen;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; the view is added to it only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed to inflateInternal unchanged, and the result is typed for this
        // layout.
        return ViewDataBinding.<ItemNotificationSettingBinding>inflateInternal(inflater, R.layout.item_notification_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the row gets no parent layout params and is not attached.
        return ViewDataBinding.<ItemNotificationSettingBinding>inflateInternal(inflater, R.layout.item_notification_setting, null, false, component);
    }

    public static ItemNotificationSettingBinding bind(@NonNull View view) {
        // view should be the root of an inflated item_notification_setting layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from this layout.
        return (ItemNotificationSettingBinding)bind(component, view, R.layout.item_notification_setting);
    }
}
