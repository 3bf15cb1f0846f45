/*
 * Declares the select checkbox and the editProduct variable of the item_bag_edit layout, leaving
 * the binding work to a subclass that implements setEditProduct. Each static inflate or bind
 * overload passes R.layout.item_bag_edit to ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil's default component when none is given.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Views of a product row in the bag's edit mode (the select checkbox) and its BagEditVariant.
 */
public abstract class ItemBagEditBinding extends ViewDataBinding {
    /**
     * No bound expression sets cbEditProduct, so its checked state is managed outside this
     * binding.
     */
    @NonNull
    public final android.widget.CheckBox cbEditProduct;
    /**
     * Stored by setEditProduct in the subclass. getEditProduct returns the same reference, which
     * is null until one is bound.
     */
    @Bindable
    protected com.dalvitro.dalvitro.modules.BagEditVariant mEditProduct;

    protected ItemBagEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbEditProduct
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbEditProduct = cbEditProduct;
    }

    /**
     * Implementations must store the variant, set its dirty bit and request a rebind.
     */
    public abstract void setEditProduct(@Nullable com.dalvitro.dalvitro.modules.BagEditVariant editProduct);

    @Nullable
    public com.dalvitro.dalvitro.modules.BagEditVariant getEditProduct() {
        return mEditProduct;
    }

    @NonNull
    public static ItemBagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagEditBinding>inflateInternal(inflater, R.layout.item_bag_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBagEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBagEditBinding>inflateInternal(inflater, R.layout.item_bag_edit, null, false, component);
    }

    public static ItemBagEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBagEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_bag_edit, since the result is cast to this type.
        return (ItemBagEditBinding)bind(component, view, R.layout.item_bag_edit);
    }
}
