/*
 * Gives callers five views of toolbar_vote. The back control is a RelativeLayout rather than a
 * button, and two of the views are NotificationViews. Every factory reaches inflateInternal or the
 * superclass bind with R.layout.toolbar_vote. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent in place of a caller-supplied component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NotificationView;

/**
 * Typed views of toolbar_vote, the bar of the shows screens: back, the shows title, wishlist,
 * messages and bag.
 */
public abstract class ToolbarVoteBinding extends ViewDataBinding {
    /**
     * Typed as RelativeLayout, so callers can set click listeners on it but not button-only
     * methods.
     */
    @NonNull
    public final RelativeLayout ibBack;
    @NonNull
    public final NotificationView ibBag;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final NotificationView notificationView;
    @NonNull
    public final TextView tvShows;

    /**
     * Stores views already located by the subclass. ToolbarVoteBindingImpl passes 0 for
     * _localFieldCount.
     */
    protected ToolbarVoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout ibBack
        , NotificationView ibBag
        , ImageView ivLike
        , NotificationView notificationView
        , TextView tvShows
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ibBag = ibBag;
        this.ivLike = ivLike;
        this.notificationView = notificationView;
        this.tvShows = tvShows;
    }

    @NonNull
    public static ToolbarVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies LayoutParams. The tree is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.toolbar_vote and creates its binding together.
        return ViewDataBinding.<ToolbarVoteBinding>inflateInternal(inflater, R.layout.toolbar_vote, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view's layout_* attributes take effect only once
        // it is added to a container.
        return ViewDataBinding.<ToolbarVoteBinding>inflateInternal(inflater, R.layout.toolbar_vote, null, false, component);
    }
    public static ToolbarVoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarVoteBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes view is the root of an inflated toolbar_vote tree.
        return (ToolbarVoteBinding)bind(component, view, R.layout.toolbar_vote);
    }
}
