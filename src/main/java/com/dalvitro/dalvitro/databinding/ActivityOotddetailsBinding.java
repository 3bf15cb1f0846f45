/*
 * Exposes the OOTD details layout's toolbar binding, refresh layout and load-more list, and
 * provides factories that inflate R.layout.activity_ootddetails or attach to a tree already
 * inflated from it. Its fields and constructor match those of the OOTD list binding, but every
 * factory points at this layout.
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
 * Binding for R.layout.activity_ootddetails: the refreshable, load-more OOTD detail list under the
 * included toolbar.
 */
public abstract class ActivityOotddetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar;

    @NonNull
    public final com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView rcvProductList;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;

    protected ActivityOotddetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar
        , com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView rcvProductList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl
    ) {
        // The base class sizes its observed-field table from _localFieldCount before any field
        // here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Runs after includeToolbar is set; it makes this binding the toolbar's container, so
        // toolbar rebinds run inside this binding's pass.
        setContainedBinding(this.includeToolbar);
        this.rcvProductList = rcvProductList;
        this.srl = srl;
    }

    @NonNull
    public static ActivityOotddetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOotddetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot false the returned root takes layout params from
        // root but is not added to it.
        return ViewDataBinding.<ActivityOotddetailsBinding>inflateInternal(inflater, R.layout.activity_ootddetails, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOotddetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOotddetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the root is returned detached and without layout params.
        return ViewDataBinding.<ActivityOotddetailsBinding>inflateInternal(inflater, R.layout.activity_ootddetails, null, false, component);
    }

    public static ActivityOotddetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOotddetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view that is the root of an activity_ootddetails tree; it maps and does
        // not inflate.
        return (ActivityOotddetailsBinding)bind(component, view, R.layout.activity_ootddetails);
    }
}
