/*
 * Holds typed handles to the seven id-bearing views of item_flashsale_products and the static
 * factories that create the binding, either by inflating that layout or by attaching to a view
 * already inflated from it. Each overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component. That twin passes R.layout.item_flashsale_products
 * to ViewDataBinding.inflateInternal, or to ViewDataBinding.bind for an existing view. The
 * constructor only stores the views it is handed, so the subclass decides which mapped view ends
 * up in which field.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Views of the flash sale module: title image or title row, and the product list.
 */
public abstract class ItemFlashsaleProductsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.ImageView ivTitle;
    @NonNull
    public final android.widget.ImageView ivTitleHead;
    @NonNull
    public final android.widget.LinearLayout linearTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewProduct;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Parameter order fixes which mapped view a subclass passes for each field; swapping two
     * arguments of the same type, such as the ImageViews or the two TextViews, still compiles but
     * wires the wrong views.
     */
    protected ItemFlashsaleProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivRight
        , android.widget.ImageView ivTitle
        , android.widget.ImageView ivTitleHead
        , android.widget.LinearLayout linearTitle
        , androidx.recyclerview.widget.RecyclerView recyclerViewProduct
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount is how many observable fields the subclass watches; the implementation
        // passes 0 because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRight = ivRight;
        this.ivTitle = ivTitle;
        this.ivTitleHead = ivTitleHead;
        this.linearTitle = linearTitle;
        this.recyclerViewProduct = recyclerViewProduct;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemFlashsaleProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFlashsaleProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: with attachToRoot true the new view is added to root, and
        // with false a non-null root only supplies layout params.
        return ViewDataBinding.<ItemFlashsaleProductsBinding>inflateInternal(inflater, R.layout.item_flashsale_products, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFlashsaleProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFlashsaleProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached and gets
        // its layout params only when a caller adds it to a parent.
        return ViewDataBinding.<ItemFlashsaleProductsBinding>inflateInternal(inflater, R.layout.item_flashsale_products, null, false, component);
    }

    public static ItemFlashsaleProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFlashsaleProductsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class registered for that layout; the
        // cast holds when the view was inflated from item_flashsale_products.
        return (ItemFlashsaleProductsBinding)bind(component, view, R.layout.item_flashsale_products);
    }
}
