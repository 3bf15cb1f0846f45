/*
 * Gives typed, final access to the title, view-all and list views of item_ootd_view, and builds
 * instances either by inflating that layout or by wrapping a view that already exists. All six
 * factory overloads end in ViewDataBinding helpers keyed by R.layout.item_ootd_view. The subclass
 * those helpers create hands the mapped views to the protected constructor.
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
 * Views of an outfit theme row: title, view-all link and outfit list.
 */
public abstract class ItemOotdViewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor. Nothing here attaches an adapter or a layout manager, so
     * callers must supply both.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerOotd;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvViewall;

    protected ItemOotdViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerOotd
        , android.widget.TextView tvTitle
        , android.widget.TextView tvViewall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerOotd = recyclerOotd;
        this.tvTitle = tvTitle;
        this.tvViewall = tvViewall;
    }

    @NonNull
    public static ItemOotdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOotdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<ItemOotdViewBinding>inflateInternal(inflater, R.layout.item_ootd_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOotdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOotdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return a detached view that has no parent layout parameters.
        return ViewDataBinding.<ItemOotdViewBinding>inflateInternal(inflater, R.layout.item_ootd_view, null, false, component);
    }

    public static ItemOotdViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOotdViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOotdViewBinding)bind(component, view, R.layout.item_ootd_view);
    }
}
