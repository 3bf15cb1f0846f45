/*
 * Holds handles to the two id-bearing views of item_freeshipping_enjoy, the message text and the
 * add-more row, plus static factories that inflate that layout or bind to a view from it. The
 * factories without a component fall back to DataBindingUtil's default component and delegate to
 * the deprecated overloads, which pass R.layout.item_freeshipping_enjoy to ViewDataBinding. The
 * constructor only stores the views it receives.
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
 * Views of the bag's free-shipping message row and its add-more link.
 */
public abstract class ItemFreeshippingEnjoyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linerAdd;
    @NonNull
    public final android.widget.TextView tvMessage;

    /**
     * linerAdd comes before tvMessage; a subclass must pass the LinearLayout first and the
     * TextView second.
     */
    protected ItemFreeshippingEnjoyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linerAdd
        , android.widget.TextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linerAdd = linerAdd;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static ItemFreeshippingEnjoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFreeshippingEnjoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false a non-null root only
        // supplies layout params.
        return ViewDataBinding.<ItemFreeshippingEnjoyBinding>inflateInternal(inflater, R.layout.item_freeshipping_enjoy, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFreeshippingEnjoyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFreeshippingEnjoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root itself.
        return ViewDataBinding.<ItemFreeshippingEnjoyBinding>inflateInternal(inflater, R.layout.item_freeshipping_enjoy, null, false, component);
    }

    public static ItemFreeshippingEnjoyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFreeshippingEnjoyBinding bind(@NonNull View view, @Nullable Object component) {
        // Relies on the view having come from item_freeshipping_enjoy so the cast to this binding
        // type holds.
        return (ItemFreeshippingEnjoyBinding)bind(component, view, R.layout.item_freeshipping_enjoy);
    }
}
