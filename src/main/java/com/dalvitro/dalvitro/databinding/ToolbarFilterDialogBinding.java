/*
 * Keeps the ImageButton and TextView of toolbar_filter_dialog as typed fields and supplies static
 * factories for the binding. Each inflate overload creates the layout
 * R.layout.toolbar_filter_dialog, and each bind overload wraps an existing root of it. The public
 * overloads forward DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;

/**
 * Typed views of toolbar_filter_dialog, the title bar of the filter dialog.
 */
public abstract class ToolbarFilterDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only the subclass calls this, after casting each view. ibBack and tvTitle stay fixed for the
     * binding's lifetime.
     */
    protected ToolbarFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibBack
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.tvTitle = tvTitle;
    }

    /**
     * root may be null. With attachToRoot false, it only supplies layout parameters, and the
     * caller adds the view.
     */
    @NonNull
    public static ToolbarFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarFilterDialogBinding>inflateInternal(inflater, R.layout.toolbar_filter_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolbarFilterDialogBinding>inflateInternal(inflater, R.layout.toolbar_filter_dialog, null, false, component);
    }
    /**
     * The view must be a toolbar_filter_dialog root. The overload below casts the result to this
     * binding type.
     */
    public static ToolbarFilterDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolbarFilterDialogBinding)bind(component, view, R.layout.toolbar_filter_dialog);
    }
}
