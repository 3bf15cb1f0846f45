/*
 * Declares the binding type for the item_vendorspotlight_view layout, exposing its arrow image,
 * product RecyclerView, two TextViews and the AutoScrollViewPager banner as final fields. Static
 * inflate and bind methods create or attach the binding; the shorter overloads add
 * DataBindingUtil's default component and delegate to the overloads that take an explicit
 * component.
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

import com.dalvitro.dalvitro.view.autoscrollviewpager.AutoScrollViewPager;

public abstract class ItemVendorspotlightViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final RecyclerView recyclerViewProduct;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final AutoScrollViewPager vendoreBanner;
    protected ItemVendorspotlightViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivRight, RecyclerView recyclerViewProduct, TextView tvSubtitle,
        TextView tvTitle, AutoScrollViewPager vendoreBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRight = ivRight;
        this.recyclerViewProduct = recyclerViewProduct;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vendoreBanner = vendoreBanner;
    }
    @NonNull
    public static ItemVendorspotlightViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; when false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVendorspotlightViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by id and returns the binding created for it, so the
        // cast to this type holds for this layout.
        return (ItemVendorspotlightViewBinding)inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.item_vendorspotlight_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVendorspotlightViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVendorspotlightViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The root view gets no parent layout parameters here and must be added to a container by
        // the caller.
        return (ItemVendorspotlightViewBinding)inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.item_vendorspotlight_view, null, false, bindingComponent);
    }
    public static ItemVendorspotlightViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVendorspotlightViewBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast assumes that view came from
        // item_vendorspotlight_view.
        return (ItemVendorspotlightViewBinding)bind(bindingComponent, view, com.dalvitro.dalvitro.R.layout.item_vendorspotlight_view);
    }
}
