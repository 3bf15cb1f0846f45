/*
 * Supplies the factories for item_payment_imgview. The overloads without a component pass
 * DataBindingUtil's default one to the deprecated overloads that take it explicitly. Those
 * overloads call ViewDataBinding helpers keyed by R.layout.item_payment_imgview. The protected
 * constructor only forwards the root and the observable slot count, so an instance offers nothing
 * beyond its typed root.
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
 * Typed root of item_payment_imgview, a static image row in the bag. It has no ids and no
 * variables.
 */
public abstract class ItemPaymentImgviewBinding extends ViewDataBinding {

    protected ItemPaymentImgviewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Forwards the component, root and observable slot count unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPaymentImgviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app set one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPaymentImgviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree is added to root; with false, root only lends layout
        // parameters.
        return ViewDataBinding.<ItemPaymentImgviewBinding>inflateInternal(inflater, R.layout.item_payment_imgview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPaymentImgviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPaymentImgviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent, so the view returns detached and without parent layout parameters.
        return ViewDataBinding.<ItemPaymentImgviewBinding>inflateInternal(inflater, R.layout.item_payment_imgview, null, false, bindingComponent);
    }
    public static ItemPaymentImgviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPaymentImgviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_payment_imgview.
        return (ItemPaymentImgviewBinding)bind(bindingComponent, view, R.layout.item_payment_imgview);
    }
}
