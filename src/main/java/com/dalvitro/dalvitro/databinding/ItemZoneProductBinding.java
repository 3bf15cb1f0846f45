/*
 * Gives typed access to item_zone_product: a buy button, an image and three text views, plus the
 * bindable viewModule. viewModule is a ProductListViewModule, the same type the simple product
 * item binds. setViewModule is abstract, so storing the value and refreshing the views belong to
 * the concrete subclass; getViewModule just returns the field. The static inflate and bind
 * factories go through ViewDataBinding with the item_zone_product layout id.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

/**
 * Typed views of item_zone_product: a crazy-zone product card with name, prices, discount and a
 * buy button, bound from the viewModule variable.
 */
public abstract class ItemZoneProductBinding extends ViewDataBinding {
    @NonNull
    public final Button btBuy;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    /**
     * Null until set; getViewModule returns it unchanged.
     */
    @Bindable
    protected ProductListViewModule mViewModule;

    /**
     * The subclass supplies btBuy, imageView2, tv1, tv2 and tv3 in this order; changing the order
     * here must be matched there.
     */
    protected ItemZoneProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btBuy
        , ImageView imageView2
        , TextView tv1
        , TextView tv2
        , TextView tv3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBuy = btBuy;
        this.imageView2 = imageView2;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    /**
     * The subclass decides when the views pick up the new value.
     */
    public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

    @Nullable
    public ProductListViewModule getViewModule() {
        return mViewModule;
    }

    @NonNull
    public static ItemZoneProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemZoneProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemZoneProductBinding>inflateInternal(inflater, R.layout.item_zone_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemZoneProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemZoneProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemZoneProductBinding>inflateInternal(inflater, R.layout.item_zone_product, null, false, bindingComponent);
    }
    public static ItemZoneProductBinding bind(@NonNull View view) {
        // For a view already inflated from item_zone_product.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemZoneProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the item_zone_product layout id.
        return (ItemZoneProductBinding)bind(bindingComponent, view, R.layout.item_zone_product);
    }
}
