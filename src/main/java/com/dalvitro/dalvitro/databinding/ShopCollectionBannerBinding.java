/*
 * Declares the typed holder for the shop_collection_banner layout. It exposes an image, the back
 * container, a title row, a DiscreteScrollView for products and a title text as final fields.
 * Every static inflate overload and bind passes R.layout.shop_collection_banner to the framework,
 * with either the default component or one given explicitly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class ShopCollectionBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final RelativeLayout linearBack;

    @NonNull
    public final LinearLayout linearTitle;

    @NonNull
    public final DiscreteScrollView rcvProduct;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores views that a subclass has already located. _localFieldCount is the number of
     * observable fields that subclass tracks and goes straight to ViewDataBinding.
     */
    protected ShopCollectionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivFlash, RelativeLayout linearBack, LinearLayout linearTitle,
        DiscreteScrollView rcvProduct, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlash = ivFlash;
        this.linearBack = linearBack;
        this.linearTitle = linearTitle;
        this.rcvProduct = rcvProduct;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the new view is added to
     * root, as with LayoutInflater.
     */
    @NonNull
    public static ShopCollectionBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopCollectionBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShopCollectionBannerBinding>inflateInternal(inflater, R.layout.shop_collection_banner, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so no parent supplies layout params for the root
     * view.
     */
    @NonNull
    public static ShopCollectionBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above, but with an explicit component; still no parent and no
     * attachment.
     */
    @Deprecated
    @NonNull
    public static ShopCollectionBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ShopCollectionBannerBinding>inflateInternal(inflater, R.layout.shop_collection_banner, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, using the default component. The layout id tells the
     * framework which binding is expected.
     */
    public static ShopCollectionBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopCollectionBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShopCollectionBannerBinding)bind(component, view, R.layout.shop_collection_banner);
    }
}
