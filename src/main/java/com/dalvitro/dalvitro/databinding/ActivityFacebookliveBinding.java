/*
 * Declares a typed handle for each view with an id in this layout, plus factory methods that
 * create or attach the binding. The constructor only stores the views it is given; a concrete
 * subclass finds them in the view tree and calls it. Every inflate and bind overload ends in a
 * ViewDataBinding call with this layout's id. The shorter overloads only fill in the default
 * binding component, a null parent or attachToRoot false before forwarding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFacebookliveBinding extends ViewDataBinding {

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivHead;

    @NonNull
    public final android.widget.ImageView ivLive;

    @NonNull
    public final android.widget.ImageView ivLook;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewProduct;

    @NonNull
    public final android.widget.RelativeLayout relativeClose;

    @NonNull
    public final android.widget.RelativeLayout relativeMessage;

    /**
     * This field is typed as the app's FlowLikeView, while the other relative* fields are
     * RelativeLayouts. The subclass cast of slot 16 must match this type.
     */
    @NonNull
    public final com.dalvitro.dalvitro.view.FlowLikeView relativePraise;

    @NonNull
    public final android.widget.RelativeLayout relativeShare;

    @NonNull
    public final android.widget.RelativeLayout relativeShop;

    @NonNull
    public final android.widget.RelativeLayout relativeTop;

    @NonNull
    public final android.widget.TextView tvLive;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvNumbers;

    @NonNull
    public final android.widget.TextView tvNumer;

    @NonNull
    public final android.widget.TextView tvPraise;

    /**
     * This field is typed as the app's MyWebView, and the subclass casts slot 1 to it.
     */
    @NonNull
    public final com.dalvitro.dalvitro.view.MyWebView wbFace;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The views arrive
     * in alphabetical field order, so a caller must pass them in that order and not in view-tree
     * order.
     */
    protected ActivityFacebookliveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView ivHead
        , android.widget.ImageView ivLive
        , android.widget.ImageView ivLook
        , androidx.recyclerview.widget.RecyclerView recyclerViewProduct
        , android.widget.RelativeLayout relativeClose
        , android.widget.RelativeLayout relativeMessage
        , com.dalvitro.dalvitro.view.FlowLikeView relativePraise
        , android.widget.RelativeLayout relativeShare
        , android.widget.RelativeLayout relativeShop
        , android.widget.RelativeLayout relativeTop
        , android.widget.TextView tvLive
        , android.widget.TextView tvMessage
        , android.widget.TextView tvName
        , android.widget.TextView tvNumbers
        , android.widget.TextView tvNumer
        , android.widget.TextView tvPraise
        , com.dalvitro.dalvitro.view.MyWebView wbFace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivLive = ivLive;
        this.ivLook = ivLook;
        this.recyclerViewProduct = recyclerViewProduct;
        this.relativeClose = relativeClose;
        this.relativeMessage = relativeMessage;
        this.relativePraise = relativePraise;
        this.relativeShare = relativeShare;
        this.relativeShop = relativeShop;
        this.relativeTop = relativeTop;
        this.tvLive = tvLive;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvNumbers = tvNumbers;
        this.tvNumer = tvNumer;
        this.tvPraise = tvPraise;
        this.wbFace = wbFace;
    }

    @NonNull
    public static ActivityFacebookliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFacebookliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityFacebookliveBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.activity_facebooklive, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFacebookliveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFacebookliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityFacebookliveBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.activity_facebooklive, null, false, component);
    }

    /**
     * Binds to an already inflated view of this layout instead of inflating a new one.
     */
    public static ActivityFacebookliveBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFacebookliveBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to produce. The cast assumes the view was
        // inflated from this same layout.
        return (ActivityFacebookliveBinding)bind(component, view, com.dalvitro.dalvitro.R.layout.activity_facebooklive);
    }
}
