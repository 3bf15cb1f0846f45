/*
 * Offers only the static entry points for item_product_v2_view. The inflate overloads create its
 * views through ViewDataBinding.inflateInternal, and the bind overloads attach a binding to views
 * already inflated from it.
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
 * Typed root of item_product_v2_view. The layout is mapped by DataBinderMapperImpl but no code reads a view or
 * sets a variable of it, so it has no fields.
 */
public abstract class ItemProductV2ViewBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and observable-field count to ViewDataBinding and stores
     * nothing of its own.
     */
    protected ItemProductV2ViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The three-argument and one-argument inflate forms both resolve the default component and
     * delegate to their deprecated counterparts.
     */
    @NonNull
    public static ItemProductV2ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductV2ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemProductV2ViewBinding>inflateInternal(inflater, R.layout.item_product_v2_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProductV2ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemProductV2ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Has no parent, so the root view gets its layout parameters only when the caller adds it
        // to a container.
        return ViewDataBinding.<ItemProductV2ViewBinding>inflateInternal(inflater, R.layout.item_product_v2_view, null, false, bindingComponent);
    }
    public static ItemProductV2ViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProductV2ViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_product_v2_view, because the layout id chooses which
        // binding is created and then cast here.
        return (ItemProductV2ViewBinding)bind(bindingComponent, view, R.layout.item_product_v2_view);
    }
}
