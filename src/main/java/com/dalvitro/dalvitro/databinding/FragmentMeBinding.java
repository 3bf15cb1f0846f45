/*
 * Exposes the fifteen views of fragment_me as final typed fields: an ImageButton, a
 * CircleImageView, four LinearLayouts, a NotificationView, a RecyclerView and seven TextViews. The
 * static factories go through ViewDataBinding with R.layout.fragment_me and return the concrete
 * subclass that found these views. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated. The
 * binding only holds the view references; it sets no text or image itself.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NotificationView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed views of fragment_me: the account header (photo, name, email, messages, settings,
 * order/wishlist/coupon/like counters) over the me list.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibSetting;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final LinearLayout linerCoupons;
    @NonNull
    public final LinearLayout linerLikes;
    @NonNull
    public final LinearLayout linerOrder;
    @NonNull
    public final LinearLayout linerWishlist;
    @NonNull
    public final NotificationView nvMessage;
    @NonNull
    public final RecyclerView rcvMe;
    @NonNull
    public final TextView tvCoupons;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvLikes;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvWishlist;

    /**
     * Seven parameters are TextView and four are LinearLayout, so two arguments of the same type
     * can be swapped without a compile error; the subclass must keep this exact order.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibSetting
        , CircleImageView ivHead
        , LinearLayout linerCoupons
        , LinearLayout linerLikes
        , LinearLayout linerOrder
        , LinearLayout linerWishlist
        , NotificationView nvMessage
        , RecyclerView rcvMe
        , TextView tvCoupons
        , TextView tvEdit
        , TextView tvEmail
        , TextView tvLikes
        , TextView tvName
        , TextView tvOrder
        , TextView tvWishlist
    ) {
        // The superclass is set up first, before any field is assigned; fields stay final and are
        // never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibSetting = ibSetting;
        this.ivHead = ivHead;
        this.linerCoupons = linerCoupons;
        this.linerLikes = linerLikes;
        this.linerOrder = linerOrder;
        this.linerWishlist = linerWishlist;
        this.nvMessage = nvMessage;
        this.rcvMe = rcvMe;
        this.tvCoupons = tvCoupons;
        this.tvEdit = tvEdit;
        this.tvEmail = tvEmail;
        this.tvLikes = tvLikes;
        this.tvName = tvName;
        this.tvOrder = tvOrder;
        this.tvWishlist = tvWishlist;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, LayoutInflater uses it to build layout params for the outer view,
        // even if attachToRoot is false.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout_ attributes on the outer view are ignored by
        // LayoutInflater.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the outer view of fragment_me, and the cast assumes the lookup for that
        // layout id returns this type.
        return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
    }
}
