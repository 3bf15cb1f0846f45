/*
 * Declares the ten typed views of item_pre_v2_product and the bindable viewModule variable of type
 * ProductListViewModule. The static inflate and bind methods resolve R.layout.item_pre_v2_product
 * and return the binding for that layout. The caller then sets the ProductListViewModule through
 * setViewModule, implemented by a concrete subclass, and getViewModule returns the stored object.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

/**
 * Typed views of item_pre_v2_product: a product card with prices, a coloured discount badge and
 * review stars, bound from the viewModule variable.
 */
public abstract class ItemPreV2ProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView iv01;
    @NonNull
    public final LinearLayout liner01;
    @NonNull
    public final LinearLayout linerBack;
    /**
     * A RatingBar despite its sv prefix; the field type, not the name, decides which methods
     * callers can use.
     */
    @NonNull
    public final RatingBar svRating;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvOff;
    @NonNull
    public final TextView tvPercentage;
    @Bindable
    protected ProductListViewModule mViewModule;

    /**
     * The views are passed in alphabetical order of field name; a subclass must match each
     * argument to its own slot, and viewModule is not set here.
     */
    protected ItemPreV2ProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ImageView iv01
        , LinearLayout liner01
        , LinearLayout linerBack
        , RatingBar svRating
        , TextView tv1
        , TextView tv2
        , TextView tvDiscount
        , TextView tvOff
        , TextView tvPercentage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.iv01 = iv01;
        this.liner01 = liner01;
        this.linerBack = linerBack;
        this.svRating = svRating;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvDiscount = tvDiscount;
        this.tvOff = tvOff;
        this.tvPercentage = tvPercentage;
    }

    public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

    @Nullable
    public ProductListViewModule getViewModule() {
        // Returns the stored ProductListViewModule, or null if none has been set.
        return mViewModule;
    }

    @NonNull
    public static ItemPreV2ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPreV2ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout through the data binding library and returns its
        // binding cast to this type.
        return ViewDataBinding.<ItemPreV2ProductBinding>inflateInternal(inflater, R.layout.item_pre_v2_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPreV2ProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPreV2ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the card gets no parent layout parameters.
        return ViewDataBinding.<ItemPreV2ProductBinding>inflateInternal(inflater, R.layout.item_pre_v2_product, null, false, bindingComponent);
    }
    public static ItemPreV2ProductBinding bind(@NonNull View view) {
        // Attaches to an existing item_pre_v2_product root instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPreV2ProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view being the root of item_pre_v2_product, whose binding the library
        // finds by the layout id passed here.
        return (ItemPreV2ProductBinding)bind(bindingComponent, view, R.layout.item_pre_v2_product);
    }
}
