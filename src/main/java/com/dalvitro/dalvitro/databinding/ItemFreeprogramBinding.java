/*
 * Holds handles to the seven id-bearing views of item_freeprogram, whose two row variants are
 * linear01 and linear02, and the static factories that inflate that layout or bind to a view from
 * it. The overloads without a component use DataBindingUtil's default component and delegate to
 * the deprecated versions. Those pass R.layout.item_freeprogram to ViewDataBinding.inflateInternal
 * or bind. The constructor just stores the views, so the subclass's argument order fixes which
 * mapped view fills which field.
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
 * Views of the bag's promotion programme row, in its two styles (linear01 and linear02).
 */
public abstract class ItemFreeprogramBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.ImageView ivSelectv1;
    @NonNull
    public final android.widget.ImageView ivShipArrow;
    @NonNull
    public final android.widget.LinearLayout linear01;
    @NonNull
    public final android.widget.LinearLayout linear02;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitlev1;

    /**
     * The three ImageViews, two LinearLayouts and two TextViews each share a type, so an argument
     * swapped within a type still compiles and silently wires the wrong view.
     */
    protected ItemFreeprogramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSelect
        , android.widget.ImageView ivSelectv1
        , android.widget.ImageView ivShipArrow
        , android.widget.LinearLayout linear01
        , android.widget.LinearLayout linear02
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitlev1
    ) {
        // The local field count is the number of observables the subclass tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.ivSelectv1 = ivSelectv1;
        this.ivShipArrow = ivShipArrow;
        this.linear01 = linear01;
        this.linear02 = linear02;
        this.tvTitle = tvTitle;
        this.tvTitlev1 = tvTitlev1;
    }

    @NonNull
    public static ItemFreeprogramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFreeprogramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; with false a non-null root only
        // supplies layout params.
        return ViewDataBinding.<ItemFreeprogramBinding>inflateInternal(inflater, R.layout.item_freeprogram, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFreeprogramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFreeprogramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view has no parent-derived layout params until it
        // is added somewhere.
        return ViewDataBinding.<ItemFreeprogramBinding>inflateInternal(inflater, R.layout.item_freeprogram, null, false, component);
    }

    public static ItemFreeprogramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFreeprogramBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_freeprogram, whose id is what the
        // library uses to choose the binding class.
        return (ItemFreeprogramBinding)bind(component, view, R.layout.item_freeprogram);
    }
}
