/*
 * Typed handle for item_live_videolive that exposes an ImageView and two TextViews, with static
 * factories that inflate or bind that layout through ViewDataBinding. The overloads without a
 * component argument add DataBindingUtil's default component and forward to the deprecated forms.
 * The constructor only stores the views a subclass located, so nothing is loaded or bound by this
 * class itself.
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
 * Views of a live video entry: image, title and message.
 */
public abstract class ItemLiveVideoliveBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLive;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Views arrive as image, message, title, and a subclass must keep that order. Both texts share
     * the TextView type, so a swap would pass the casts and leave tvMessage and tvTitle pointing
     * at each other's views.
     */
    protected ItemLiveVideoliveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLive
        , android.widget.TextView tvMessage
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLive = ivLive;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemLiveVideoliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiveVideoliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root. Either way, root supplies the layout
        // parameters.
        return ViewDataBinding.<ItemLiveVideoliveBinding>inflateInternal(inflater, R.layout.item_live_videolive, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiveVideoliveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLiveVideoliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree, so the caller must add getRoot to a container.
        return ViewDataBinding.<ItemLiveVideoliveBinding>inflateInternal(inflater, R.layout.item_live_videolive, null, false, component);
    }

    public static ItemLiveVideoliveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiveVideoliveBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an item_live_videolive inflation. The cast relies on the lookup
        // being keyed by that layout id.
        return (ItemLiveVideoliveBinding)bind(component, view, R.layout.item_live_videolive);
    }
}
