/*
 * Abstract binding type for shop_collection_v2 that exposes ten views as public final fields: two
 * RelativeLayout containers, an image, three text views, a LinearLayout, a ClockViewFlash and two
 * RecyclerViews. The protected constructor sets the fields once from views a subclass has already
 * located, so they point at the same views for the binding's life. The static inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.shop_collection_v2. They use DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.ClockViewFlash;

/**
 * Typed views of shop_collection_v2: a collection row in one of two header styles (image/title,
 * or title with countdown) over one of two product lists. No variables.
 */
public abstract class ShopCollectionV2Binding extends ViewDataBinding {
    /**
     * An app custom view; this class only holds the reference and never calls it.
     */
    @NonNull
    public final ClockViewFlash cvFlashDeal;
    @NonNull
    public final ImageView ivFlash;
    @NonNull
    public final LinearLayout linerTime;
    @NonNull
    public final RecyclerView rcvProduct;
    @NonNull
    public final RecyclerView recyclerFlash;
    /**
     * relativeStyletype01 and relativeStyletype02 are separate containers, and the binding never
     * switches between them, so any choice of which one shows has to be made on the views
     * themselves.
     */
    @NonNull
    public final RelativeLayout relativeStyletype01;
    @NonNull
    public final RelativeLayout relativeStyletype02;
    @NonNull
    public final TextView tvEndin;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitlestyletype;

    /**
     * Parameters come in alphabetical field order, which is the order a subclass must follow when
     * casting its bindings array.
     */
    protected ShopCollectionV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ClockViewFlash cvFlashDeal
        , ImageView ivFlash
        , LinearLayout linerTime
        , RecyclerView rcvProduct
        , RecyclerView recyclerFlash
        , RelativeLayout relativeStyletype01
        , RelativeLayout relativeStyletype02
        , TextView tvEndin
        , TextView tvTitle
        , TextView tvTitlestyletype
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvFlashDeal = cvFlashDeal;
        this.ivFlash = ivFlash;
        this.linerTime = linerTime;
        this.rcvProduct = rcvProduct;
        this.recyclerFlash = recyclerFlash;
        this.relativeStyletype01 = relativeStyletype01;
        this.relativeStyletype02 = relativeStyletype02;
        this.tvEndin = tvEndin;
        this.tvTitle = tvTitle;
        this.tvTitlestyletype = tvTitlestyletype;
    }

    @NonNull
    public static ShopCollectionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopCollectionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree is added to root; with false, root is used only to build
        // layout params.
        return ViewDataBinding.<ShopCollectionV2Binding>inflateInternal(inflater, R.layout.shop_collection_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopCollectionV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopCollectionV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopCollectionV2Binding>inflateInternal(inflater, R.layout.shop_collection_v2, null, false, bindingComponent);
    }
    public static ShopCollectionV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopCollectionV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Use this on a view inflated from shop_collection_v2, as the layout id passed here
        // decides which binding class wraps it.
        return (ShopCollectionV2Binding)bind(bindingComponent, view, R.layout.shop_collection_v2);
    }
}
