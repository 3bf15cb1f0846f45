/*
 * Abstract binding type for shop_daliynew_v2 with five public final view fields: an ImageView, two
 * RecyclerViews and two TextViews. The protected constructor stores the views a subclass has
 * already found. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind
 * with R.layout.shop_daliynew_v2, substituting DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

/**
 * Typed views of shop_daliynew_v2: the daily-new row (header image or title, title tabs,
 * product grid, view-all link). No variables.
 */
public abstract class ShopDaliynewV2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlash;
    /**
     * rcvProduct and recyclerFlash are both RecyclerViews, so the type alone will not catch a
     * mix-up; ShopDaliynewV2BindingImpl fills them from slots 3 and 4.
     */
    @NonNull
    public final RecyclerView rcvProduct;
    @NonNull
    public final RecyclerView recyclerFlash;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvViewall;

    /**
     * Parameters are in alphabetical field order, and a subclass must cast its array slots in this
     * order.
     */
    protected ShopDaliynewV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFlash
        , RecyclerView rcvProduct
        , RecyclerView recyclerFlash
        , TextView tvTitle
        , TextView tvViewall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlash = ivFlash;
        this.rcvProduct = rcvProduct;
        this.recyclerFlash = recyclerFlash;
        this.tvTitle = tvTitle;
        this.tvViewall = tvViewall;
    }

    @NonNull
    public static ShopDaliynewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopDaliynewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects the binding class; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return ViewDataBinding.<ShopDaliynewV2Binding>inflateInternal(inflater, R.layout.shop_daliynew_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopDaliynewV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopDaliynewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root has no container layout params yet.
        return ViewDataBinding.<ShopDaliynewV2Binding>inflateInternal(inflater, R.layout.shop_daliynew_v2, null, false, bindingComponent);
    }
    public static ShopDaliynewV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopDaliynewV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from shop_daliynew_v2 for the cast to this type to hold.
        return (ShopDaliynewV2Binding)bind(bindingComponent, view, R.layout.shop_daliynew_v2);
    }
}
