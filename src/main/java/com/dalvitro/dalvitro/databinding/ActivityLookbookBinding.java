/*
 * Holds typed references to the lookbook screen's views and builds that binding from a
 * LayoutInflater or from an existing view. The constructor stores the views the subclass found and
 * links the toolbar's binding as a child, so the toolbar's work runs through this binding. The
 * overloads without a component use the default component and end in the library's inflateInternal
 * or bind with R.layout.activity_lookbook.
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
 * Binding for R.layout.activity_lookbook: the tag row, the refreshable look list with its "no
 * more" text and the included toolbar.
 */
public abstract class ActivityLookbookBinding extends ViewDataBinding {
    /**
     * This is a child binding, not a view, so its bindings run as part of this one's.
     */
    @NonNull
    public final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar;

    /**
     * This is a LoadMoreRecyclerView from the app's customview package, not a plain RecyclerView.
     */
    @NonNull
    public final com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView rcvProductList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerTags;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;

    @NonNull
    public final android.widget.TextView tvMore;

    protected ActivityLookbookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar
        , com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView rcvProductList
        , androidx.recyclerview.widget.RecyclerView recyclerTags
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl
        , android.widget.TextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Registers this binding as the toolbar binding's container, so the toolbar's rebind
        // requests go up through this binding.
        setContainedBinding(this.includeToolbar);
        this.rcvProductList = rcvProductList;
        this.recyclerTags = recyclerTags;
        this.srl = srl;
        this.tvMore = tvMore;
    }

    /**
     * With attachToRoot true, the new layout is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static ActivityLookbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLookbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLookbookBinding>inflateInternal(inflater, R.layout.activity_lookbook, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLookbookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLookbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLookbookBinding>inflateInternal(inflater, R.layout.activity_lookbook, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_lookbook instead of inflating new views.
     */
    public static ActivityLookbookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLookbookBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLookbookBinding)bind(component, view, R.layout.activity_lookbook);
    }
}
