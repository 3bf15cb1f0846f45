/*
 * Declares typed handles for every view of the product header layout, plus the inflate and bind
 * entry points that create them. The abstract class holds one public final reference per view and
 * the bindable mProduct, and leaves setProduct to a concrete subclass. Callers obtain an instance
 * through inflate or bind, each of which resolves R.layout.product_head_view through
 * ViewDataBinding, and then supply a ProductViewModule. Two nested bindings, includeVariantSelect
 * and viewModel, are registered as contained in the constructor, so they run together with this
 * one.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule;

/**
 * Exposes the layout's views as fields so callers reach them without findViewById; every field is
 * final and assigned once in the constructor.
 */
public abstract class ProductHeadViewBinding extends ViewDataBinding {
    @NonNull
    public final Button btAddToCart;
    @NonNull
    public final Button btBuy;
    @NonNull
    public final Button btViewMoreReview;
    @NonNull
    public final ImageView ibDescription;
    @NonNull
    public final ImageView imgAgingView;
    @NonNull
    public final ImageView imgFree;
    @NonNull
    public final View includeReview;
    /**
     * Holds the binding of an included layout rather than a raw view, so its own views and
     * variables are reached through it.
     */
    @NonNull
    public final ViewVariantSelectBinding includeVariantSelect;
    @NonNull
    public final ImageView ivBest;
    @NonNull
    public final ImageView ivBest01;
    @NonNull
    public final ImageView ivCrown;
    @NonNull
    public final ImageView ivPlane;
    @NonNull
    public final ImageView ivPolicy;
    @NonNull
    public final ImageView ivPromotion;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivShippingin;
    @NonNull
    public final LinearLayout lineFirst;
    @NonNull
    public final RelativeLayout linearReviewBy;
    @NonNull
    public final LinearLayout linerAging;
    @NonNull
    public final LinearLayout llReviewContainer;
    @NonNull
    public final LinearLayout llShippingPromotion;
    @NonNull
    public final RecyclerView rcvReviews;
    @NonNull
    public final RecyclerView recyclerViewMatchwith;
    @NonNull
    public final RelativeLayout relativeButFree;
    @NonNull
    public final RelativeLayout relativeCoupons;
    @NonNull
    public final RelativeLayout rlBest;
    @NonNull
    public final RelativeLayout rlDescription;
    @NonNull
    public final RelativeLayout rlReturnPolicy;
    @NonNull
    public final RelativeLayout rlShippingInfo;
    @NonNull
    public final RelativeLayout rlSizeChart;
    @NonNull
    public final RatingBar svRating;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvAging;
    @NonNull
    public final TextView tvClearanceMsg;
    @NonNull
    public final TextView tvCoupon01;
    @NonNull
    public final TextView tvCoupon02;
    @NonNull
    public final TextView tvCouponAll;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvEasyReturnMsg;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvFreeBuy;
    @NonNull
    public final TextView tvFreeShipping;
    @NonNull
    public final TextView tvFreeShippingMs;
    @NonNull
    public final TextView tvMaxPrice;
    @NonNull
    public final TextView tvMinPrice;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRatings;
    @NonNull
    public final TextView tvReviewBy;
    @NonNull
    public final TextView tvShippingTo;
    @NonNull
    public final View viewCoupons;
    /**
     * Another nested binding for an included layout; like includeVariantSelect, it is registered
     * through setContainedBinding.
     */
    @NonNull
    public final ViewModelInfoBinding viewModel;
    @NonNull
    public final View viewRank;
    /**
     * ViewStubProxy wraps a view stub: the proxy itself is set, but the view it stands for exists
     * only after the stub has been inflated.
     */
    @NonNull
    public final ViewStubProxy vsFlash;
    @NonNull
    public final ViewStubProxy vsPre;
    @NonNull
    public final WebView webAfterpay;
    @Bindable
    protected ProductViewModule mProduct;

    /**
     * Parameters follow alphabetical order of the field names, and any caller must pass the views
     * in exactly that order. _localFieldCount tells the base class how many observable variables
     * to track.
     */
    protected ProductHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btAddToCart, Button btBuy, Button btViewMoreReview, ImageView ibDescription,
        ImageView imgAgingView, ImageView imgFree, View includeReview,
        ViewVariantSelectBinding includeVariantSelect, ImageView ivBest, ImageView ivBest01,
        ImageView ivCrown, ImageView ivPlane, ImageView ivPolicy, ImageView ivPromotion,
        ImageView ivShare, ImageView ivShippingin, LinearLayout lineFirst,
        RelativeLayout linearReviewBy, LinearLayout linerAging, LinearLayout llReviewContainer,
        LinearLayout llShippingPromotion, RecyclerView rcvReviews, RecyclerView recyclerViewMatchwith,
        RelativeLayout relativeButFree, RelativeLayout relativeCoupons, RelativeLayout rlBest,
        RelativeLayout rlDescription, RelativeLayout rlReturnPolicy, RelativeLayout rlShippingInfo,
        RelativeLayout rlSizeChart, RatingBar svRating, TextView tv1, TextView tvAging,
        TextView tvClearanceMsg, TextView tvCoupon01, TextView tvCoupon02, TextView tvCouponAll,
        TextView tvDiscount, TextView tvEasyReturnMsg, TextView tvFirst, TextView tvFreeBuy,
        TextView tvFreeShipping, TextView tvFreeShippingMs, TextView tvMaxPrice, TextView tvMinPrice,
        TextView tvName, TextView tvRatings, TextView tvReviewBy, TextView tvShippingTo,
        View viewCoupons, ViewModelInfoBinding viewModel, View viewRank, ViewStubProxy vsFlash,
        ViewStubProxy vsPre, WebView webAfterpay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAddToCart = btAddToCart;
        this.btBuy = btBuy;
        this.btViewMoreReview = btViewMoreReview;
        this.ibDescription = ibDescription;
        this.imgAgingView = imgAgingView;
        this.imgFree = imgFree;
        this.includeReview = includeReview;
        this.includeVariantSelect = includeVariantSelect;
        // Registering the included binding means that executing this binding also executes the
        // nested one, so its views refresh with this one.
        setContainedBinding(this.includeVariantSelect);
        this.ivBest = ivBest;
        this.ivBest01 = ivBest01;
        this.ivCrown = ivCrown;
        this.ivPlane = ivPlane;
        this.ivPolicy = ivPolicy;
        this.ivPromotion = ivPromotion;
        this.ivShare = ivShare;
        this.ivShippingin = ivShippingin;
        this.lineFirst = lineFirst;
        this.linearReviewBy = linearReviewBy;
        this.linerAging = linerAging;
        this.llReviewContainer = llReviewContainer;
        this.llShippingPromotion = llShippingPromotion;
        this.rcvReviews = rcvReviews;
        this.recyclerViewMatchwith = recyclerViewMatchwith;
        this.relativeButFree = relativeButFree;
        this.relativeCoupons = relativeCoupons;
        this.rlBest = rlBest;
        this.rlDescription = rlDescription;
        this.rlReturnPolicy = rlReturnPolicy;
        this.rlShippingInfo = rlShippingInfo;
        this.rlSizeChart = rlSizeChart;
        this.svRating = svRating;
        this.tv1 = tv1;
        this.tvAging = tvAging;
        this.tvClearanceMsg = tvClearanceMsg;
        this.tvCoupon01 = tvCoupon01;
        this.tvCoupon02 = tvCoupon02;
        this.tvCouponAll = tvCouponAll;
        this.tvDiscount = tvDiscount;
        this.tvEasyReturnMsg = tvEasyReturnMsg;
        this.tvFirst = tvFirst;
        this.tvFreeBuy = tvFreeBuy;
        this.tvFreeShipping = tvFreeShipping;
        this.tvFreeShippingMs = tvFreeShippingMs;
        this.tvMaxPrice = tvMaxPrice;
        this.tvMinPrice = tvMinPrice;
        this.tvName = tvName;
        this.tvRatings = tvRatings;
        this.tvReviewBy = tvReviewBy;
        this.tvShippingTo = tvShippingTo;
        this.viewCoupons = viewCoupons;
        this.viewModel = viewModel;
        // Same registration for the second included binding; without it, viewModel would only
        // refresh on its own schedule.
        setContainedBinding(this.viewModel);
        this.viewRank = viewRank;
        this.vsFlash = vsFlash;
        this.vsPre = vsPre;
        this.webAfterpay = webAfterpay;
    }

    /**
     * Implemented by the concrete binding; the annotation allows null, which leaves no product to
     * read.
     */
    public abstract void setProduct(@Nullable ProductViewModule product);

    @Nullable
    public ProductViewModule getProduct() {
        return mProduct;
    }

    @NonNull
    public static ProductHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Overload that lets the caller supply its own component; inflateInternal inflates
        // R.layout.product_head_view and returns the binding created for it.
        return ViewDataBinding.<ProductHeadViewBinding>inflateInternal(inflater, R.layout.product_head_view, root, attachToRoot, component);
    }
    @NonNull
    public static ProductHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout_ attributes have no parent to
        // apply to until the caller adds the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with a null parent and attachToRoot false; the caller decides where the
        // view goes.
        return ViewDataBinding.<ProductHeadViewBinding>inflateInternal(inflater, R.layout.product_head_view, null, false, component);
    }
    /**
     * Wraps an existing view instead of inflating one; the view must be the root inflated from
     * product_head_view.
     */
    public static ProductHeadViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProductHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is created for the view, and the result is cast to
        // this type.
        return (ProductHeadViewBinding)bind(component, view, R.layout.product_head_view);
    }
}
