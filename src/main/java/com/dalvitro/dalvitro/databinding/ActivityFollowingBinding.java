/*
 * Declares typed handles for this screen's layout: an included toolbar binding, a load-more list,
 * its swipe-refresh container and a text view. The constructor stores them and registers the
 * toolbar as a contained binding. The static inflate and bind overloads create or attach instances
 * through ViewDataBinding with this layout's id, and the shorter overloads use the default
 * component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFollowingBinding extends ViewDataBinding {

    @NonNull
    public final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar;

    @NonNull
    public final com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView rcvProductList;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;

    @NonNull
    public final android.widget.TextView tvMore;

    /**
     * The parameters follow alphabetical field order, not the order of views in the tree.
     */
    protected ActivityFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar
        , com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView rcvProductList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl
        , android.widget.TextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Registers the toolbar as a child of this binding. It runs after the field is assigned
        // because the field is the argument.
        setContainedBinding(this.includeToolbar);
        this.rcvProductList = rcvProductList;
        this.srl = srl;
        this.tvMore = tvMore;
    }

    @NonNull
    public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here selects which binding inflateInternal returns.
        return androidx.databinding.ViewDataBinding.<ActivityFollowingBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.activity_following, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the caller must add the returned root to a view
        // hierarchy.
        return androidx.databinding.ViewDataBinding.<ActivityFollowingBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.activity_following, null, false, component);
    }

    public static ActivityFollowingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFollowingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout; a view from another layout
        // yields a different binding type.
        return (ActivityFollowingBinding)bind(component, view, com.dalvitro.dalvitro.R.layout.activity_following);
    }
}
