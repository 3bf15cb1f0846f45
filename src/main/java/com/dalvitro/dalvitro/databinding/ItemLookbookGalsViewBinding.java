/*
 * Describes a lookbook card with four id-carrying views and one bindable variable, the
 * ProductListViewModule held in mProduct. setProduct is abstract, and its implementation stores
 * the module and schedules the image load. getProduct reads back whatever was last set. The static
 * inflate and bind overloads use R.layout.item_lookbook_gals_view; the overloads without a
 * component forward to deprecated twins with DataBindingUtil's default component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Views of a lookbook card (photo, like button and count) and its ProductListViewModule.
 */
public abstract class ItemLookbookGalsViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivProduct;
    @NonNull
    public final android.widget.LinearLayout linearLike;
    @NonNull
    public final android.widget.TextView tvLikeNumber;
    @Bindable
    protected com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule mProduct;

    /**
     * Parameters come in name order (ivLike, ivProduct, linearLike, tvLikeNumber), which is why
     * the subclass passes slots 3, 1, 2, 4.
     */
    protected ItemLookbookGalsViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLike
        , android.widget.ImageView ivProduct
        , android.widget.LinearLayout linearLike
        , android.widget.TextView tvLikeNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLike = ivLike;
        this.ivProduct = ivProduct;
        this.linearLike = linearLike;
        this.tvLikeNumber = tvLikeNumber;
    }

    /**
     * Implementations accept null; the stored value is what the next executeBindings reads.
     */
    public abstract void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product);

    @Nullable
    public com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule getProduct() {
        // Null until setProduct or setVariable with BR.Product has been called.
        return mProduct;
    }

    @NonNull
    public static ItemLookbookGalsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root only supplies layout params unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLookbookGalsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLookbookGalsViewBinding>inflateInternal(inflater, R.layout.item_lookbook_gals_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLookbookGalsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLookbookGalsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the card root gets no parent layout params.
        return ViewDataBinding.<ItemLookbookGalsViewBinding>inflateInternal(inflater, R.layout.item_lookbook_gals_view, null, false, component);
    }

    public static ItemLookbookGalsViewBinding bind(@NonNull View view) {
        // view must be an inflated item_lookbook_gals_view root for the cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLookbookGalsViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the looked-up binding to this layout's type.
        return (ItemLookbookGalsViewBinding)bind(component, view, R.layout.item_lookbook_gals_view);
    }
}
