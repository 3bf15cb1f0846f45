/*
 * Holds the notification settings list and the included toolbar, the toolbar as a nested binding
 * rather than a view, and offers factories that inflate R.layout.activity_notification_setting or
 * attach to a tree already inflated from it. The protected constructor links the toolbar binding
 * to this one, so toolbar rebinds are driven from this binding.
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
 * Binding for R.layout.activity_notification_setting: the list of notification switches (rows of
 * item_notification_setting) under the included toolbar.
 */
public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {
    @NonNull
    public final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvNotification;

    protected ActivityNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar
        , androidx.recyclerview.widget.RecyclerView rcvNotification
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Makes this binding the toolbar's container: rebind requests from the toolbar are sent
        // here, and its bindings run inside this binding's pass.
        setContainedBinding(this.includeToolbar);
        this.rcvNotification = rcvNotification;
    }

    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; otherwise root, which may be null,
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root's layout params are left to whoever adds it to a
        // container.
        return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, null, false, component);
    }

    public static ActivityNotificationSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Nothing is inflated; view has to be the root of an activity_notification_setting tree.
        return (ActivityNotificationSettingBinding)bind(component, view, R.layout.activity_notification_setting);
    }
}
