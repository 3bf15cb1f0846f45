/*
 * Gives typed handles to the views of R.layout.fragment_shop plus the binding of its included
 * toolbar_vote layout. Construction links that child binding to this one, so invalidation,
 * lifecycle and pending-binding checks in FragmentShopBindingImpl reach the toolbar too. Instances
 * come from the inflate and bind factories.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalvitro.dalvitro.R;

/**
 * Typed views of fragment_shop, used by the shop and the shows (vote) fragments: the shows
 * toolbar over a refreshable list.
 */
public abstract class FragmentShopBinding extends ViewDataBinding {
    /**
     * The child binding for the included toolbar_vote layout, taken from slot 1 of the mapped
     * views.
     */
    @NonNull
    public final ToolbarVoteBinding includeToolbar;
    /**
     * A plain RecyclerView, unlike the load-more lists of the other list layouts.
     */
    @NonNull
    public final RecyclerView rcvShop;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarVoteBinding includeToolbar
        , RecyclerView rcvShop
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Registers the toolbar as a contained binding so its rebind requests go through this
        // binding.
        setContainedBinding(this.includeToolbar);
        this.rcvShop = rcvShop;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component from DataBindingUtil, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller attaches getRoot() itself.
        return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
    }
    public static FragmentShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_shop.
        return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
    }
}
