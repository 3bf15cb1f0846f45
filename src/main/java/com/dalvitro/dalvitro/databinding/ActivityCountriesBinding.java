/*
 * Holds typed references to the country picker's views and builds that binding from a
 * LayoutInflater or from an already inflated view. The subclass constructor receives the views
 * that the binding library pulled out of the layout and stores each one in a final field, then
 * links the toolbar's own binding as a child. The inflate and bind overloads without a component
 * fall through to the ones that take the default component, so every path ends in the library's
 * inflateInternal or bind with R.layout.activity_countries.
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
 * Binding for R.layout.activity_countries: the search box, the current country or state, the list
 * and its letter side bar, and the included toolbar (include01).
 */
public abstract class ActivityCountriesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edSearch;

    /**
     * This is a whole child binding rather than a view, so its bindings run as part of this one's.
     */
    @NonNull
    public final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding include01;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    @NonNull
    public final com.dalvitro.dalvitro.view.SideBar sideBar;

    @NonNull
    public final android.widget.TextView tvCurrent;

    @NonNull
    public final android.widget.TextView tvCurrent01;

    protected ActivityCountriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edSearch
        , com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding include01
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , com.dalvitro.dalvitro.view.SideBar sideBar
        , android.widget.TextView tvCurrent
        , android.widget.TextView tvCurrent01
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edSearch = edSearch;
        this.include01 = include01;
        // Registers this binding as the toolbar binding's container, so rebind requests raised by
        // the toolbar are routed up through this binding.
        setContainedBinding(this.include01);
        this.mRecyclerView = mRecyclerView;
        this.sideBar = sideBar;
        this.tvCurrent = tvCurrent;
        this.tvCurrent01 = tvCurrent01;
    }

    @NonNull
    public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If root is given with attachToRoot false, root only supplies layout params. The component
     * argument replaces the default one.
     */
    @Deprecated
    @NonNull
    public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCountriesBinding>inflateInternal(inflater, R.layout.activity_countries, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new views are attached nowhere.
     */
    @NonNull
    public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCountriesBinding>inflateInternal(inflater, R.layout.activity_countries, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_countries instead of inflating new views.
     */
    public static ActivityCountriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCountriesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCountriesBinding)bind(component, view, R.layout.activity_countries);
    }
}
