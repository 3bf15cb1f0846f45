/*
 * Gives fragment code typed, non-null handles to the two views of R.layout.fragment_notification.
 * An instance comes from an inflate overload, which inflates that layout, or from bind on a view
 * already inflated from it; FragmentNotificationBindingImpl finds the views and passes them to the
 * protected constructor.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;

/**
 * Typed views of fragment_notification: a refreshable load-more list of notifications.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
    /**
     * Found by its rcv_notification id when the views are mapped.
     */
    @NonNull
    public final LoadMoreRecyclerView rcvNotification;
    /**
     * The layout's root view; the Impl takes it from slot 0, not by id.
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadMoreRecyclerView rcvNotification
        , SwipeRefreshLayout srl
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvNotification = rcvNotification;
        this.srl = srl;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters for the layout's top element.
        return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and no attach leave the caller to add getRoot() to a container itself.
        return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
    }
    public static FragmentNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
    }
}
