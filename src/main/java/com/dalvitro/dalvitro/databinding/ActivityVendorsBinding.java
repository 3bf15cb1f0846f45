/*
 * Gives typed access to the vendors screen: its included toolbar binding, the collections list,
 * and inflate and bind entry points for R.layout.activity_vendors. Inflation runs through
 * ViewDataBinding.inflateInternal, and binding an existing root runs through the inherited bind;
 * each returns the concrete binding the library builds. The toolbar is a nested binding registered
 * as a child, so its rebinds follow this binding.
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
 * Binding for R.layout.activity_vendors: the list of vendor collections under the included
 * toolbar.
 */
public abstract class ActivityVendorsBinding extends ViewDataBinding {
    /**
     * This is a child binding rather than a view; the toolbar's views are reached through its own
     * fields.
     */
    @NonNull
    public final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerCollections;

    protected ActivityVendorsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding includeToolbar
        , androidx.recyclerview.widget.RecyclerView recyclerCollections
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // This must come after the assignment so that the registered child is the toolbar. The
        // toolbar's rebind requests are then routed through this binding.
        setContainedBinding(this.includeToolbar);
        this.recyclerCollections = recyclerCollections;
    }

    /**
     * With attachToRoot true the root is added to the parent; with false, the parent is used only
     * for layout params.
     */
    @NonNull
    public static ActivityVendorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVendorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVendorsBinding>inflateInternal(inflater, R.layout.activity_vendors, root, attachToRoot, component);
    }

    /**
     * This inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityVendorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVendorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVendorsBinding>inflateInternal(inflater, R.layout.activity_vendors, null, false, component);
    }

    /**
     * The view must be the root of an R.layout.activity_vendors inflation.
     */
    public static ActivityVendorsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVendorsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVendorsBinding)bind(component, view, R.layout.activity_vendors);
    }
}
