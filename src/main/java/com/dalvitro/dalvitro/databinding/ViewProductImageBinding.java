/*
 * Gives typed access to view_product_image, whose layout has no views with ids and no variables,
 * so the binding holds only the root through its base class. Every static inflate and bind
 * overload ends in the library's inflateInternal or bind with this layout id.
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
 * Typed views of view_product_image. No view has an id and nothing is bound.
 */
public abstract class ViewProductImageBinding extends ViewDataBinding {


    /**
     * Takes no view arguments and passes _localFieldCount straight to the base class.
     */
    protected ViewProductImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * The default component may be null. attachToRoot decides whether the image view is added to
     * root or only takes root's layout parameters.
     */
    @NonNull
    public static ViewProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewProductImageBinding>inflateInternal(inflater, R.layout.view_product_image, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned view.
     */
    @NonNull
    public static ViewProductImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewProductImageBinding>inflateInternal(inflater, R.layout.view_product_image, null, false, component);
    }
    /**
     * view must be the root of a view_product_image layout. An already bound view returns its
     * existing binding.
     */
    public static ViewProductImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewProductImageBinding)bind(component, view, R.layout.view_product_image);
    }
}
