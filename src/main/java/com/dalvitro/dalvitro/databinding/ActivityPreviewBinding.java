/*
 * Holds the preview layout's two id'd views and provides the static ways to get a binding for
 * R.layout.activity_preview. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing root. In both
 * cases the library returns an ActivityPreviewBindingImpl, which fills these fields from its
 * slots.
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
 * Binding for R.layout.activity_preview: the preview list and its close button.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvProduct;

    @NonNull
    public final android.widget.RelativeLayout relativeClose;

    /**
     * Fields arrive in alphabetical order; the Impl passes 0 for the observed field count.
     */
    protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcvProduct
        , android.widget.RelativeLayout relativeClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvProduct = rcvProduct;
        this.relativeClose = relativeClose;
    }

    /**
     * With attachToRoot true the new root is added to root; with false, root only lends its layout
     * params.
     */
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
    }

    /**
     * This inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
    }

    /**
     * Only a view that is the root of an R.layout.activity_preview inflation is accepted.
     */
    public static ActivityPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind returns ViewDataBinding, hence the cast.
        return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
    }
}
