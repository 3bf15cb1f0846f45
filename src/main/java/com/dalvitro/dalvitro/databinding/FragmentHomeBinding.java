/*
 * Holds the six views of fragment_home as final typed fields: a header LinearLayout, a
 * LoadMoreRecyclerView, two plain RecyclerViews, a SwipeRefreshLayout and a TabLayout. All static
 * inflate and bind methods route to ViewDataBinding with R.layout.fragment_home, so callers
 * receive the concrete subclass that located these views. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed views of fragment_home: the shop modules above the product tabs and the staggered
 * product list, or the full-page shop list.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearHead;
    @NonNull
    public final LoadMoreRecyclerView rcvProductList;
    @NonNull
    public final RecyclerView rcvShop;
    @NonNull
    public final RecyclerView rcvshopAll;
    @NonNull
    public final SwipeRefreshLayout srl;
    @NonNull
    public final TabLayout tabProduct;

    /**
     * Subclasses must pass the views in this parameter order; rcvShop and rcvshopAll are both
     * RecyclerView, so swapping them would compile and bind the wrong list.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearHead
        , LoadMoreRecyclerView rcvProductList
        , RecyclerView rcvShop
        , RecyclerView rcvshopAll
        , SwipeRefreshLayout srl
        , TabLayout tabProduct
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearHead = linearHead;
        this.rcvProductList = rcvProductList;
        this.rcvShop = rcvShop;
        this.rcvshopAll = rcvshopAll;
        this.srl = srl;
        this.tabProduct = tabProduct;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, LayoutInflater uses it to build layout params for the outer view,
        // even if attachToRoot is false.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout_ attributes on the outer view are ignored by
        // LayoutInflater.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the outer view of fragment_home, and the cast relies on the lookup for
        // that layout id returning this type.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
