/*
 * Declares the typed view fields and the product variable of view_edit_variant, and leaves storing
 * the product to a concrete subclass. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.view_edit_variant; these build the
 * concrete binding and cast it to this type. The constructor stores the views it receives and
 * links the included variant-select binding, so callers reach views only through these fields
 * after inflating or binding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;

/**
 * Typed views of view_edit_variant, the variant editing sheet: product image, name, prices and
 * discount over the pickers, with close and buy buttons.
 */
public abstract class ViewEditVariantBinding extends ViewDataBinding {
    @NonNull
    public final Button btBuy;
    /**
     * The binding of an included layout, not a plain view. The constructor registers it as
     * contained by this binding.
     */
    @NonNull
    public final ViewProductSelectListBinding includeVariantSelect;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final LinearLayout liner01;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvMaxPrice;
    @NonNull
    public final TextView tvMinPrice;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOff;
    @NonNull
    public final View view;
    /**
     * Holds whatever the subclass setProduct last stored. It starts as null.
     */
    @Bindable
    protected ProductDetailViewModule mProduct;

    /**
     * _localFieldCount sets the size of the superclass table of observed fields. The view
     * arguments arrive in the same order as the fields they fill.
     */
    protected ViewEditVariantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btBuy
        , ViewProductSelectListBinding includeVariantSelect
        , ImageView ivProduct
        , LinearLayout liner01
        , TextView tv1
        , TextView tvClose
        , TextView tvMaxPrice
        , TextView tvMinPrice
        , TextView tvName
        , TextView tvOff
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBuy = btBuy;
        this.includeVariantSelect = includeVariantSelect;
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.includeVariantSelect);
        this.ivProduct = ivProduct;
        this.liner01 = liner01;
        this.tv1 = tv1;
        this.tvClose = tvClose;
        this.tvMaxPrice = tvMaxPrice;
        this.tvMinPrice = tvMinPrice;
        this.tvName = tvName;
        this.tvOff = tvOff;
        this.view = view;
    }

    /**
     * Callers can set the product without knowing the concrete binding class.
     */
    public abstract void setProduct(@Nullable ProductDetailViewModule product);

    /**
     * Returns the last stored product, which may be null if none was set.
     */
    @Nullable
    public ProductDetailViewModule getProduct() {
        return mProduct;
    }
    /**
     * Uses the app-wide default component from DataBindingUtil. If attachToRoot is false, root
     * only supplies layout parameters and the view is not added to it.
     */
    @NonNull
    public static ViewEditVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEditVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.view_edit_variant, creates the matching binding
        // through the component, and the type argument sets the returned type.
        return ViewDataBinding.<ViewEditVariantBinding>inflateInternal(inflater, R.layout.view_edit_variant, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and without attaching, using the default component.
     */
    @NonNull
    public static ViewEditVariantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEditVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewEditVariantBinding>inflateInternal(inflater, R.layout.view_edit_variant, null, false, component);
    }
    /**
     * view must be the root of an inflated view_edit_variant layout.
     */
    public static ViewEditVariantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewEditVariantBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view.
        return (ViewEditVariantBinding)bind(component, view, R.layout.view_edit_variant);
    }
}
