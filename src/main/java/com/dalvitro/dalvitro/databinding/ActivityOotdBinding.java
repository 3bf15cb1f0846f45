/*
 * Gives typed access to the OOTD screen's toolbar binding, swipe refresh layout and load-more
 * list, and supplies factories that inflate R.layout.activity_ootd or attach to a tree already
 * built from it. Subclasses pass the located views to the protected constructor, which also ties
 * the toolbar binding to this one.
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
 * Binding for R.layout.activity_ootd: the refreshable, load-more OOTD list under the included
 * toolbar.
 */
public abstract class ActivityOotdBinding extends ViewDataBinding {
    @NonNull
    public final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar;

    @NonNull
    public final com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView rcvProductList;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;

    /**
     * _localFieldCount reaches the base class; the subclass passes 1, the slot kept for the
     * toolbar binding.
     */
    protected ActivityOotdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar
        , com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView rcvProductList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Registers this binding as the toolbar's container, so the toolbar defers its rebinds to
        // this binding's pass rather than scheduling its own.
        setContainedBinding(this.includeToolbar);
        this.rcvProductList = rcvProductList;
        this.srl = srl;
    }

    @NonNull
    public static ActivityOotdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component variant; it differs from the deprecated overload only in where the
        // component comes from.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOotdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOotdBinding>inflateInternal(inflater, R.layout.activity_ootd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOotdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOotdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached; the caller decides where the root goes.
        return ViewDataBinding.<ActivityOotdBinding>inflateInternal(inflater, R.layout.activity_ootd, null, false, component);
    }

    public static ActivityOotdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOotdBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an existing tree whose root must come from activity_ootd; no inflation happens.
        return (ActivityOotdBinding)bind(component, view, R.layout.activity_ootd);
    }
}
