/*
 * Creates a binding for view_select_variant that exposes no view fields and no variables, only the
 * root through the base class. The static inflate and bind methods go through the data binding
 * runtime, which returns the concrete subclass.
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
 * Typed views of view_select_variant. No view has an id and nothing is bound.
 */
public abstract class ViewSelectVariantBinding extends ViewDataBinding {


    /**
     * Takes only the base arguments, since there are no views to hand over.
     */
    protected ViewSelectVariantBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * attachToRoot chooses between adding the root to root and only using root's layout
     * parameters.
     */
    @NonNull
    public static ViewSelectVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSelectVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSelectVariantBinding>inflateInternal(inflater, R.layout.view_select_variant, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static ViewSelectVariantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSelectVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewSelectVariantBinding>inflateInternal(inflater, R.layout.view_select_variant, null, false, component);
    }
    /**
     * Wraps an existing root of this layout using the default binding component.
     */
    public static ViewSelectVariantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only for a view inflated from view_select_variant.
     */
    @Deprecated
    public static ViewSelectVariantBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSelectVariantBinding)bind(component, view, R.layout.view_select_variant);
    }
}
