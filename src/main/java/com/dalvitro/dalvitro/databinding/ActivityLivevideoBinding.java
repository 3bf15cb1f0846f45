/*
 * Holds typed references to the live video screen's views and builds that binding from a
 * LayoutInflater or from an existing view. The constructor stores the views the subclass found and
 * links the toolbar's binding as a child, so the toolbar's work runs with this binding's. The
 * overloads without a component use the default component and end in the library's inflateInternal
 * or bind with R.layout.activity_livevideo.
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
 * Binding for R.layout.activity_livevideo: the banner image, the refreshable list of live videos
 * and the included toolbar.
 */
public abstract class ActivityLivevideoBinding extends ViewDataBinding {
    /**
     * This is a child binding rather than a view, so its bindings run as part of this one's.
     */
    @NonNull
    public final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar;

    @NonNull
    public final android.widget.ImageView ivLive;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvProductList;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;

    protected ActivityLivevideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar
        , android.widget.ImageView ivLive
        , androidx.recyclerview.widget.RecyclerView rcvProductList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Registers this binding as the toolbar binding's container, so the toolbar's rebind
        // requests go up through this binding.
        setContainedBinding(this.includeToolbar);
        this.ivLive = ivLive;
        this.rcvProductList = rcvProductList;
        this.srl = srl;
    }

    /**
     * With attachToRoot true, the new layout is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static ActivityLivevideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLivevideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLivevideoBinding>inflateInternal(inflater, R.layout.activity_livevideo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLivevideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and the given component instead of the default one.
     */
    @Deprecated
    @NonNull
    public static ActivityLivevideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLivevideoBinding>inflateInternal(inflater, R.layout.activity_livevideo, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_livevideo instead of inflating new views.
     */
    public static ActivityLivevideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLivevideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLivevideoBinding)bind(component, view, R.layout.activity_livevideo);
    }
}
