/*
 * Declares the thirteen typed views of item_pre_product and the bindable viewModule variable of
 * type ProductListViewModule. Views are created through the inflate overloads or attached with
 * bind, all of which resolve R.layout.item_pre_product. The caller then supplies a
 * ProductListViewModule through setViewModule, which a concrete subclass implements, and
 * getViewModule hands back the stored instance.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.customview.GradientProgressBar;

/**
 * Typed views of item_pre_product: a pre-order product card with prices, three pre-order
 * stages and a progress bar, bound from the viewModule variable.
 */
public abstract class ItemPreProductBinding extends ViewDataBinding {
    /**
     * Typed as the app's own GradientProgressBar, so callers reach its methods without a cast.
     */
    @NonNull
    public final GradientProgressBar gradientProgressBar;
    @NonNull
    public final ImageView icList;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imgView;
    /**
     * line1 and line2 are held as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final RelativeLayout linearAll;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tvSale;
    /**
     * Set through the subclass's setViewModule; stays null until then, so readers of getViewModule
     * must allow for null.
     */
    @Bindable
    protected ProductListViewModule mViewModule;

    /**
     * The views come in alphabetical order of field name, and the subclass must pass each view in
     * its matching slot; viewModule is left unset.
     */
    protected ItemPreProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GradientProgressBar gradientProgressBar
        , ImageView icList
        , ImageView imageView
        , ImageView imgView
        , View line1
        , View line2
        , RelativeLayout linearAll
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , TextView tv4
        , TextView tv5
        , TextView tvSale
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientProgressBar = gradientProgressBar;
        this.icList = icList;
        this.imageView = imageView;
        this.imgView = imgView;
        this.line1 = line1;
        this.line2 = line2;
        this.linearAll = linearAll;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvSale = tvSale;
    }

    public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

    @Nullable
    public ProductListViewModule getViewModule() {
        // Returns the instance held in mViewModule, or null before setViewModule has run.
        return mViewModule;
    }

    @NonNull
    public static ItemPreProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the card is added to
        // root or only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPreProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.item_pre_product through the data binding library and casts the
        // binding it returns to this type.
        return ViewDataBinding.<ItemPreProductBinding>inflateInternal(inflater, R.layout.item_pre_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPreProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the detached overload, again with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPreProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false for attach yields a detached card without parent layout
        // parameters.
        return ViewDataBinding.<ItemPreProductBinding>inflateInternal(inflater, R.layout.item_pre_product, null, false, bindingComponent);
    }
    public static ItemPreProductBinding bind(@NonNull View view) {
        // Wraps a card that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPreProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds when view is the root of item_pre_product, since the library looks up the
        // binding by the layout id given here.
        return (ItemPreProductBinding)bind(bindingComponent, view, R.layout.item_pre_product);
    }
}
