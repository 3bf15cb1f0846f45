/*
 * Exposes the single id-bearing image view of item_ootds_product and supplies the usual factories
 * for it. Every inflate and bind overload resolves to a ViewDataBinding helper keyed by
 * R.layout.item_ootds_product. That helper builds the subclass, which passes the found view into
 * the protected constructor.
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
 * Views of an outfit thumbnail.
 */
public abstract class ItemOotdsProductBinding extends ViewDataBinding {
    /**
     * Final and set once. No image is loaded here, so callers must fill it themselves.
     */
    @NonNull
    public final android.widget.ImageView ivProduct;

    protected ItemOotdsProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivProduct
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProduct = ivProduct;
    }

    @NonNull
    public static ItemOotdsProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component to DataBindingUtil's default, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOotdsProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOotdsProductBinding>inflateInternal(inflater, R.layout.item_ootds_product, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOotdsProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOotdsProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<ItemOotdsProductBinding>inflateInternal(inflater, R.layout.item_ootds_product, null, false, component);
    }

    public static ItemOotdsProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOotdsProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the given view was inflated from item_ootds_product.
        return (ItemOotdsProductBinding)bind(component, view, R.layout.item_ootds_product);
    }
}
