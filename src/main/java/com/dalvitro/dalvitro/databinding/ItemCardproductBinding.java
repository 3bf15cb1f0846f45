/*
 * Declares the view handles of the product card layout, plus one bindable view-model variable and
 * the static ways to inflate or bind that layout. The getter returns the stored model, while
 * storing it is left to the concrete subclass, which also listens for the model's changes. Each
 * inflate overload inflates R.layout.item_cardproduct and casts the result, using
 * DataBindingUtil's default component unless one is passed. bind wraps a view that is already
 * inflated.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.customview.SaleTextView;

public abstract class ItemCardproductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearDiscount;
    @NonNull
    public final RelativeLayout relativeView;
    @NonNull
    public final SaleTextView saleText;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvMaxPrice;
    @NonNull
    public final TextView tvMinPrice;
    @Bindable
    protected ProductListViewModule mViewModule;
    protected ItemCardproductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LinearLayout linearDiscount
        , RelativeLayout relativeView
        , SaleTextView saleText
        , TextView tvDiscount
        , TextView tvMaxPrice
        , TextView tvMinPrice
    ) {
        // localFieldCount goes to the parent so it can hold that many observable registrations;
        // the concrete card passes 1 for its model.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linearDiscount = linearDiscount;
        this.relativeView = relativeView;
        this.saleText = saleText;
        this.tvDiscount = tvDiscount;
        this.tvMaxPrice = tvMaxPrice;
        this.tvMinPrice = tvMinPrice;
    }
    /**
     * The concrete card stores the model, registers for its changes and schedules a rebind.
     */
    public abstract void setViewModule(@Nullable ProductListViewModule viewModule);
    @Nullable
    public ProductListViewModule getViewModule() {
        // Returns null until a model has been set.
        return mViewModule;
    }
    @NonNull
    public static ItemCardproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and with attachToRoot true the card is also added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCardproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCardproductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cardproduct, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCardproductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCardproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the card itself.
        return (ItemCardproductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cardproduct, null, false, bindingComponent);
    }
    public static ItemCardproductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCardproductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to the parent's bind for item_cardproduct and casts the result to this type.
        return (ItemCardproductBinding)bind(bindingComponent, view, R.layout.item_cardproduct);
    }
}
