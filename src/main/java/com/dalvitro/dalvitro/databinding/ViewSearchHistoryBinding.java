/*
 * Holds typed handles to two LinearLayouts of view_search_history and binds no data to them. The
 * static inflate and bind methods create the binding through the data binding runtime, which
 * returns the concrete subclass. Because no variables exist, anything shown in these views is set
 * by code holding the binding.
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
import com.dalvitro.dalvitro.R;

/**
 * Typed views of view_search_history, the recent searches panel: the history rows and the clear
 * button.
 */
public abstract class ViewSearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llClear;
    @NonNull
    public final LinearLayout llHistory;

    /**
     * Receives views already located by the subclass, which passes zero for _localFieldCount
     * because nothing is observed.
     */
    protected ViewSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llClear
        , LinearLayout llHistory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llClear = llClear;
        this.llHistory = llHistory;
    }

    /**
     * attachToRoot decides whether the inflated root is added to root or only takes its layout
     * parameters.
     */
    @NonNull
    public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSearchHistoryBinding>inflateInternal(inflater, R.layout.view_search_history, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach the result.
     */
    @NonNull
    public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewSearchHistoryBinding>inflateInternal(inflater, R.layout.view_search_history, null, false, component);
    }
    /**
     * The view must be the root of an inflated view_search_history, because the result is cast to
     * this type.
     */
    public static ViewSearchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSearchHistoryBinding)bind(component, view, R.layout.view_search_history);
    }
}
