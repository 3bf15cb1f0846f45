/*
 * Exposes the product head's views as typed fields, including the nested picker binding and a
 * lazily inflated promotion stub. It carries two bindable variables, a ProductDetailViewModule and
 * a ProductDetailPresenter. inflate and bind hand R.layout.view_product_head to the library, which
 * builds the concrete subclass that implements setProduct and setHandler; the getters here only
 * return the stored fields. The constructor registers the included picker binding as contained,
 * which ties its rebinds to this binding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;
import com.dalvitro.dalvitro.view.customview.LikeButton;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;

/**
 * Typed views of view_product_head, the head of the live product detail: name, prices, save and
 * share, reviews, description and the variant pickers. product supplies the texts; handler is
 * passed on to the pickers.
 */
public abstract class ViewProductHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibDescription;
    @NonNull
    public final ImageButton ibReview;
    /**
     * This is a binding for the included picker layout, not a view. Its own rlColor and
     * rlSizeSelector rows are reached through it.
     */
    @NonNull
    public final ViewProductSelectBinding includeVariantSelect;
    @NonNull
    public final ImageView ivPlane;
    @NonNull
    public final LikeButton ivSave;
    @NonNull
    public final LinearLayout llComments;
    @NonNull
    public final LinearLayout llSave;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llShippingPromotion;
    @NonNull
    public final RelativeLayout rlDescription;
    @NonNull
    public final RelativeLayout rlReturnPolicy;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvFreeShipping;
    @NonNull
    public final TextView tvMaxPrice;
    @NonNull
    public final TextView tvMinPrice;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReviewNum;
    /**
     * Wraps a ViewStub. Until the stub is inflated, getRoot on this proxy returns null, so code
     * touching the promotion view must check that first.
     */
    @NonNull
    public final ViewStubProxy vsPromotion;
    /**
     * Both variables stay null until their setter runs on the concrete binding. The getters below
     * return them unchanged.
     */
    @Bindable
    protected ProductDetailViewModule mProduct;
    @Bindable
    protected ProductDetailPresenter mHandler;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * must follow this exact order, because several neighbouring parameters share a type and a
     * swap would still compile.
     */
    protected ViewProductHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibDescription
        , ImageButton ibReview
        , ViewProductSelectBinding includeVariantSelect
        , ImageView ivPlane
        , LikeButton ivSave
        , LinearLayout llComments
        , LinearLayout llSave
        , LinearLayout llShare
        , LinearLayout llShippingPromotion
        , RelativeLayout rlDescription
        , RelativeLayout rlReturnPolicy
        , TextView tv1
        , TextView tvDescription
        , TextView tvFreeShipping
        , TextView tvMaxPrice
        , TextView tvMinPrice
        , TextView tvName
        , TextView tvReviewNum
        , ViewStubProxy vsPromotion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibDescription = ibDescription;
        this.ibReview = ibReview;
        this.includeVariantSelect = includeVariantSelect;
        // Marks this binding as the container of the included picker, so the picker forwards its
        // rebind requests here instead of scheduling its own. This has to run after the field is
        // assigned, since it reads the field.
        setContainedBinding(this.includeVariantSelect);
        this.ivPlane = ivPlane;
        this.ivSave = ivSave;
        this.llComments = llComments;
        this.llSave = llSave;
        this.llShare = llShare;
        this.llShippingPromotion = llShippingPromotion;
        this.rlDescription = rlDescription;
        this.rlReturnPolicy = rlReturnPolicy;
        this.tv1 = tv1;
        this.tvDescription = tvDescription;
        this.tvFreeShipping = tvFreeShipping;
        this.tvMaxPrice = tvMaxPrice;
        this.tvMinPrice = tvMinPrice;
        this.tvName = tvName;
        this.tvReviewNum = tvReviewNum;
        this.vsPromotion = vsPromotion;
    }

    public abstract void setProduct(@Nullable ProductDetailViewModule product);

    @Nullable
    public ProductDetailViewModule getProduct() {
        return mProduct;
    }

    public abstract void setHandler(@Nullable ProductDetailPresenter handler);

    @Nullable
    public ProductDetailPresenter getHandler() {
        return mHandler;
    }
    /**
     * The default component may be null. With attachToRoot true the tree joins root; otherwise
     * root only gives layout parameters.
     */
    @NonNull
    public static ViewProductHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewProductHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewProductHeadBinding>inflateInternal(inflater, R.layout.view_product_head, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the head is returned detached.
     */
    @NonNull
    public static ViewProductHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewProductHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewProductHeadBinding>inflateInternal(inflater, R.layout.view_product_head, null, false, component);
    }
    /**
     * view must be the root of a view_product_head layout. A view that already has a binding gets
     * that binding back.
     */
    public static ViewProductHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductHeadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewProductHeadBinding)bind(component, view, R.layout.view_product_head);
    }
}
