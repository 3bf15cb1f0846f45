/*
 * Declares the views of the item_bag_product layout and one bindable BagProductViewModule, whose
 * setter a subclass implements. The static inflate and bind factories resolve to that layout
 * through ViewDataBinding, using DataBindingUtil's default component unless one is passed to the
 * deprecated overloads. Besides the standard image, text and layout views, it holds a ClockView5
 * and a SwipeLinearLayout from the app's own view packages.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.SwipeLinearLayout;
import com.dalvitro.dalvitro.view.customview.ClockView5;

public abstract class ItemBagProductBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cbProduct;
    @NonNull
    public final ClockView5 cvProduct;
    @NonNull
    public final android.widget.ImageView imgAdd;
    @NonNull
    public final android.widget.ImageView imgMinus;
    @NonNull
    public final android.widget.ImageView ivDeleteProduct;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivMovewishlist;
    @NonNull
    public final android.widget.ImageView ivProduct;
    @NonNull
    public final android.widget.LinearLayout linearEdit;
    @NonNull
    public final android.widget.LinearLayout llLimitTime;
    @NonNull
    public final SwipeLinearLayout sll;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvQuantity;
    @NonNull
    public final android.widget.TextView tvReset;
    /**
     * getProduct returns this field directly. setProduct is abstract, so how a new module marks
     * the views dirty depends on the implementation.
     */
    @Bindable
    protected com.dalvitro.dalvitro.databinding.viewmodule.BagProductViewModule mProduct;

    protected ItemBagProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cbProduct
        , ClockView5 cvProduct
        , android.widget.ImageView imgAdd
        , android.widget.ImageView imgMinus
        , android.widget.ImageView ivDeleteProduct
        , android.widget.ImageView ivIcon
        , android.widget.ImageView ivMovewishlist
        , android.widget.ImageView ivProduct
        , android.widget.LinearLayout linearEdit
        , android.widget.LinearLayout llLimitTime
        , SwipeLinearLayout sll
        , android.widget.TextView tvDelete
        , android.widget.TextView tvPrice
        , android.widget.TextView tvQuantity
        , android.widget.TextView tvReset
    ) {
        // The superclass stores the component, the root and the count of observed local fields
        // before the views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbProduct = cbProduct;
        this.cvProduct = cvProduct;
        this.imgAdd = imgAdd;
        this.imgMinus = imgMinus;
        this.ivDeleteProduct = ivDeleteProduct;
        this.ivIcon = ivIcon;
        this.ivMovewishlist = ivMovewishlist;
        this.ivProduct = ivProduct;
        this.linearEdit = linearEdit;
        this.llLimitTime = llLimitTime;
        this.sll = sll;
        this.tvDelete = tvDelete;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvReset = tvReset;
    }
    public abstract void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.BagProductViewModule product);
    @Nullable
    public com.dalvitro.dalvitro.databinding.viewmodule.BagProductViewModule getProduct() {
        return mProduct;
    }
    /**
     * Inflates item_bag_product and attaches it to root only when attachToRoot is true; root still
     * supplies layout params when it is false.
     */
    @NonNull
    public static ItemBagProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBagProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemBagProductBinding>inflateInternal(inflater, R.layout.item_bag_product, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, for callers that add the view themselves.
     */
    @NonNull
    public static ItemBagProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBagProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemBagProductBinding>inflateInternal(inflater, R.layout.item_bag_product, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_bag_product; the cast assumes bind produced this
     * binding type.
     */
    public static ItemBagProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component argument is passed unchanged to ViewDataBinding.bind together with the layout
     * id.
     */
    @Deprecated
    public static ItemBagProductBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBagProductBinding)bind(component, view, R.layout.item_bag_product);
    }
}
