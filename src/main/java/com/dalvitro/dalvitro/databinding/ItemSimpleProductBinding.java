/*
 * Gives typed access to the item_simple_product layout and its one variable, viewModule. The
 * static inflate and bind factories go through ViewDataBinding with the item_simple_product layout
 * id, which yields the concrete subclass. That subclass implements setViewModule to store the
 * value in mViewModule and schedule a rebind. Callers inflate or bind first and then set the
 * variable; getViewModule only reads back the stored field.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

/**
 * Typed views of item_simple_product: a flash-deal product with image, discount and prices,
 * bound from the viewModule variable.
 */
public abstract class ItemSimpleProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    /**
     * Written by the subclass's setViewModule and read at the start of each binding pass; null
     * until a value is set.
     */
    @Bindable
    protected ProductListViewModule mViewModule;

    protected ItemSimpleProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Implementations store the value and request a rebind, so the views change on the next
     * binding pass, not during this call.
     */
    public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

    @Nullable
    public ProductListViewModule getViewModule() {
        return mViewModule;
    }

    @NonNull
    public static ItemSimpleProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot follow LayoutInflater rules,
        // so with attachToRoot false the root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSimpleProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSimpleProductBinding>inflateInternal(inflater, R.layout.item_simple_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSimpleProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and gets no layout params from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSimpleProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSimpleProductBinding>inflateInternal(inflater, R.layout.item_simple_product, null, false, bindingComponent);
    }
    public static ItemSimpleProductBinding bind(@NonNull View view) {
        // For a view already inflated from item_simple_product; the cast in the overload below
        // relies on that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSimpleProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSimpleProductBinding)bind(bindingComponent, view, R.layout.item_simple_product);
    }
}
