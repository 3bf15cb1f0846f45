/*
 * Gives callers typed handles to twelve views of view_variant_select and holds a ProductViewModule
 * bound to it. The static inflate and bind methods create the binding through the data binding
 * runtime, which returns the concrete subclass. That subclass locates the views, passes them to
 * the protected constructor and implements setProduct. Callers read the view fields directly and
 * set the product to drive what the layout shows; getProduct returns the last product stored, or
 * null before any is stored.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Typed views of view_variant_select, the color, size and quantity pickers of the product head.
 * The color and size rows are shown only when the product has such variants.
 */
public abstract class ViewVariantSelectBinding extends ViewDataBinding {
    @NonNull
    public final EditText etProductQty;
    @NonNull
    public final FlexboxLayout flexColor;
    @NonNull
    public final FlexboxLayout flexSize;
    @NonNull
    public final ImageButton ibAdd;
    @NonNull
    public final ImageButton ibDes;
    @NonNull
    public final RelativeLayout rlColor;
    @NonNull
    public final RelativeLayout rlSizeSelector;
    @NonNull
    public final TextView tvColorDec;
    @NonNull
    public final TextView tvNumLeft;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvSizeDec;
    @NonNull
    public final TextView tvSizeSelect;
    /**
     * Written only through setProduct in the subclass. It is bindable so property-change callbacks
     * on this binding can follow it.
     */
    @Bindable
    protected ProductViewModule mProduct;

    /**
     * Each argument must be the view of the matching type found by the subclass; _localFieldCount
     * tells the base class how many observable models it may track.
     */
    protected ViewVariantSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etProductQty
        , FlexboxLayout flexColor
        , FlexboxLayout flexSize
        , ImageButton ibAdd
        , ImageButton ibDes
        , RelativeLayout rlColor
        , RelativeLayout rlSizeSelector
        , TextView tvColorDec
        , TextView tvNumLeft
        , TextView tvSize
        , TextView tvSizeDec
        , TextView tvSizeSelect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etProductQty = etProductQty;
        this.flexColor = flexColor;
        this.flexSize = flexSize;
        this.ibAdd = ibAdd;
        this.ibDes = ibDes;
        this.rlColor = rlColor;
        this.rlSizeSelector = rlSizeSelector;
        this.tvColorDec = tvColorDec;
        this.tvNumLeft = tvNumLeft;
        this.tvSize = tvSize;
        this.tvSizeDec = tvSizeDec;
        this.tvSizeSelect = tvSizeSelect;
    }

    /**
     * The subclass stores the product and requests a rebind, a step that assigning mProduct
     * directly would skip.
     */
    public abstract void setProduct(@Nullable ProductViewModule product);

    @Nullable
    public ProductViewModule getProduct() {
        return mProduct;
    }
    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ViewVariantSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component; inflateInternal inflates the layout and builds the
     * binding in one step.
     */
    @Deprecated
    @NonNull
    public static ViewVariantSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVariantSelectBinding>inflateInternal(inflater, R.layout.view_variant_select, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root is not attached and gets no parent layout parameters.
     */
    @NonNull
    public static ViewVariantSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewVariantSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewVariantSelectBinding>inflateInternal(inflater, R.layout.view_variant_select, null, false, component);
    }
    /**
     * Wraps a view already inflated from view_variant_select using the default binding component.
     */
    public static ViewVariantSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the runtime having built a binding for this layout.
     */
    @Deprecated
    public static ViewVariantSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewVariantSelectBinding)bind(component, view, R.layout.view_variant_select);
    }
}
