/*
 * Declares the typed holder for the shop_boutique_bar layout. It exposes six views as final
 * fields, set once in the constructor. It also offers static inflate and bind entry points, each
 * of which passes R.layout.shop_boutique_bar to the framework's inflateInternal or bind, with
 * either the default component or one given explicitly.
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

public abstract class ShopBoutiqueBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final RelativeLayout linearBack;

    @NonNull
    public final LinearLayout linearGridview;

    @NonNull
    public final RecyclerView rcvProduct;

    @NonNull
    public final RecyclerView recyclewBotiqu;

    @NonNull
    public final TextView tvViewall;

    /**
     * Stores views that a subclass has already located. _localFieldCount is the number of
     * observable fields the subclass tracks and goes straight to ViewDataBinding.
     */
    protected ShopBoutiqueBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivFlash, RelativeLayout linearBack, LinearLayout linearGridview,
        RecyclerView rcvProduct, RecyclerView recyclewBotiqu, TextView tvViewall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlash = ivFlash;
        this.linearBack = linearBack;
        this.linearGridview = linearGridview;
        this.rcvProduct = rcvProduct;
        this.recyclewBotiqu = recyclewBotiqu;
        this.tvViewall = tvViewall;
    }

    /**
     * Uses the app's default binding component. When attachToRoot is true, the inflated view is
     * added to root, as with LayoutInflater.
     */
    @NonNull
    public static ShopBoutiqueBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopBoutiqueBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShopBoutiqueBarBinding>inflateInternal(inflater, R.layout.shop_boutique_bar, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so no parent supplies layout params for the root
     * view.
     */
    @NonNull
    public static ShopBoutiqueBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopBoutiqueBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ShopBoutiqueBarBinding>inflateInternal(inflater, R.layout.shop_boutique_bar, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, using the default component. The layout id is passed
     * so the framework knows which binding is expected.
     */
    public static ShopBoutiqueBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopBoutiqueBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShopBoutiqueBarBinding)bind(component, view, R.layout.shop_boutique_bar);
    }
}
