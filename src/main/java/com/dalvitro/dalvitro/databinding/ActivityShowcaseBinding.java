/*
 * Keeps typed references to the showcase editor's six id'd views and provides inflate and bind
 * entry points for R.layout.activity_showcase. Inflation goes through
 * ViewDataBinding.inflateInternal, and binding an existing root goes through the inherited bind.
 * Either way an ActivityShowcaseBindingImpl is returned and fills these fields from its slot
 * array. The overloads without a component hand DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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
 * Binding for R.layout.activity_showcase: the top bar (close, preview, post), the message box, the
 * photo grid and the list of products to attach.
 */
public abstract class ActivityShowcaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edMessage;

    /**
     * A platform GridLayout, taken from slot 5 by the Impl.
     */
    @NonNull
    public final android.widget.GridLayout gridLayout;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvPost;

    @NonNull
    public final android.widget.TextView tvPreview;

    /**
     * Views arrive in alphabetical order; the Impl passes 0 for the observed field count.
     */
    protected ActivityShowcaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edMessage
        , android.widget.GridLayout gridLayout
        , android.widget.ImageView ivClose
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvPost
        , android.widget.TextView tvPreview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edMessage = edMessage;
        this.gridLayout = gridLayout;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvPost = tvPost;
        this.tvPreview = tvPreview;
    }

    /**
     * With attachToRoot true the root is added to the given parent; with false, the parent is used
     * only for layout params.
     */
    @NonNull
    public static ActivityShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShowcaseBinding>inflateInternal(inflater, R.layout.activity_showcase, root, attachToRoot, component);
    }

    /**
     * This inflates without a parent and without attaching.
     */
    @NonNull
    public static ActivityShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityShowcaseBinding>inflateInternal(inflater, R.layout.activity_showcase, null, false, component);
    }

    /**
     * Only a root view from an R.layout.activity_showcase inflation is accepted.
     */
    public static ActivityShowcaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowcaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind is untyped.
        return (ActivityShowcaseBinding)bind(component, view, R.layout.activity_showcase);
    }
}
