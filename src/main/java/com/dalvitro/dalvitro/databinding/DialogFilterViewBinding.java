/*
 * Exposes the filter dialog layout through one field, the binding of its included toolbar, plus
 * factory methods that inflate the layout or attach to a view that is already inflated. The
 * concrete subclass fills includeToolbar from slot 1 of its mapped views. The constructor then
 * links that child binding to this one.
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
 * Typed views of dialog_filter_view, the filter dialog: its title bar over the dialog content.
 */
public abstract class DialogFilterViewBinding extends ViewDataBinding {
    /**
     * The binding of the included toolbar_filter_dialog layout, not a plain view. Reach the
     * toolbar's views through it.
     */
    @NonNull
    public final ToolbarFilterDialogBinding includeToolbar;

    protected DialogFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarFilterDialogBinding includeToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Sets this binding as the toolbar binding's parent, so the toolbar's rebind requests go
        // through this binding. It must follow the field assignment.
        setContainedBinding(this.includeToolbar);
    }

    /**
     * Inflates the dialog layout under the given parent, or attaches it there.
     */
    @NonNull
    public static DialogFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFilterViewBinding>inflateInternal(inflater, R.layout.dialog_filter_view, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, which suits content handed to a dialog afterwards.
     */
    @NonNull
    public static DialogFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFilterViewBinding>inflateInternal(inflater, R.layout.dialog_filter_view, null, false, component);
    }
    /**
     * Wraps a dialog_filter_view root that has already been inflated. The cast assumes the view
     * came from that layout.
     */
    public static DialogFilterViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFilterViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFilterViewBinding)bind(component, view, R.layout.dialog_filter_view);
    }
}
