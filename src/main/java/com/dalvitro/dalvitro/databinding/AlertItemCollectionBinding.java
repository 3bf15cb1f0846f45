/*
 * Holds typed references to the banner image and the time and title text views of one collection
 * message card, and supplies static factories that create the binding. The inflate overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads inflate R.layout.alert_item_collection through inflateInternal. bind does the same for
 * a view that already exists. The concrete subclass fills the three fields from the mapped view
 * tree.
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
 * Binding for R.layout.alert_item_collection, one row of the message list: a collection banner
 * message (time, banner, title). Declares no variables; the adapter fills the views itself.
 */
public abstract class AlertItemCollectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBanner;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the subclass passes
     * 0.
     */
    protected AlertItemCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBanner
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AlertItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the card is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertItemCollectionBinding>inflateInternal(inflater, R.layout.alert_item_collection, root, attachToRoot, component);
    }

    @NonNull
    public static AlertItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the card is returned detached from any view
        // group.
        return ViewDataBinding.<AlertItemCollectionBinding>inflateInternal(inflater, R.layout.alert_item_collection, null, false, component);
    }

    public static AlertItemCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertItemCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by the alert_item_collection layout id, so view should be the
        // root of that layout.
        return (AlertItemCollectionBinding)bind(component, view, R.layout.alert_item_collection);
    }
}
