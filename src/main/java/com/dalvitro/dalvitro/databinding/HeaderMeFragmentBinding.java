/*
 * Gives typed access to the twenty id-bearing views of the header_me_fragment layout. These are
 * the order row with its unpaid text, four order-state shortcuts each paired with a
 * NotificationView badge, the verify and friend rows with their texts and image, and the wishlist,
 * credit, coupon, history and shows rows. Static inflate and bind overloads build the binding for
 * R.layout.header_me_fragment, using DataBindingUtil.getDefaultComponent() when the caller gives
 * no component. The fields are final and set once, so screens attach click listeners and update
 * badges through them directly.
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
import com.dalvitro.dalvitro.view.customview.NotificationView;

/**
 * Typed views of header_me_fragment, the head of the me list: order shortcuts with their
 * counters, verify and refer-a-friend rows, and the wishlist, credit, coupon, history and shows
 * entries.
 */
public abstract class HeaderMeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFriend;
    @NonNull
    public final LinearLayout llOrderCancel;
    @NonNull
    public final LinearLayout llOrderProcessing;
    @NonNull
    public final LinearLayout llOrderReview;
    @NonNull
    public final LinearLayout llOrderShipped;
    /**
     * The four NotificationView fields share one type with each other, as do the four order
     * LinearLayouts, so a wrong pairing still compiles.
     */
    @NonNull
    public final NotificationView nvCancel;
    @NonNull
    public final NotificationView nvProcessing;
    @NonNull
    public final NotificationView nvReviewed;
    @NonNull
    public final NotificationView nvShipped;
    @NonNull
    public final RelativeLayout rlCoupon;
    @NonNull
    public final RelativeLayout rlCredit;
    @NonNull
    public final RelativeLayout rlFriend;
    @NonNull
    public final RelativeLayout rlHistory;
    @NonNull
    public final RelativeLayout rlOrder;
    @NonNull
    public final RelativeLayout rlShows;
    @NonNull
    public final RelativeLayout rlVerify;
    @NonNull
    public final RelativeLayout rlWishList;
    @NonNull
    public final TextView tvFriendTitle;
    @NonNull
    public final TextView tvUnpaid;
    @NonNull
    public final TextView tvVerify;

    /**
     * The subclass must pass views in this parameter order. Seven RelativeLayouts, four
     * LinearLayouts, four NotificationViews and three TextViews mean that many swaps would compile
     * yet attach fields to the wrong views.
     */
    protected HeaderMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFriend
        , LinearLayout llOrderCancel
        , LinearLayout llOrderProcessing
        , LinearLayout llOrderReview
        , LinearLayout llOrderShipped
        , NotificationView nvCancel
        , NotificationView nvProcessing
        , NotificationView nvReviewed
        , NotificationView nvShipped
        , RelativeLayout rlCoupon
        , RelativeLayout rlCredit
        , RelativeLayout rlFriend
        , RelativeLayout rlHistory
        , RelativeLayout rlOrder
        , RelativeLayout rlShows
        , RelativeLayout rlVerify
        , RelativeLayout rlWishList
        , TextView tvFriendTitle
        , TextView tvUnpaid
        , TextView tvVerify
    ) {
        // The base class receives the layout's local observable field count, which the subclass
        // gives as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFriend = ivFriend;
        this.llOrderCancel = llOrderCancel;
        this.llOrderProcessing = llOrderProcessing;
        this.llOrderReview = llOrderReview;
        this.llOrderShipped = llOrderShipped;
        this.nvCancel = nvCancel;
        this.nvProcessing = nvProcessing;
        this.nvReviewed = nvReviewed;
        this.nvShipped = nvShipped;
        this.rlCoupon = rlCoupon;
        this.rlCredit = rlCredit;
        this.rlFriend = rlFriend;
        this.rlHistory = rlHistory;
        this.rlOrder = rlOrder;
        this.rlShows = rlShows;
        this.rlVerify = rlVerify;
        this.rlWishList = rlWishList;
        this.tvFriendTitle = tvFriendTitle;
        this.tvUnpaid = tvUnpaid;
        this.tvVerify = tvVerify;
    }

    @NonNull
    public static HeaderMeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds as the default, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderMeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.header_me_fragment under root, attaching it only when attachToRoot is
        // true. The returned binding is the concrete type the data binding mapper picks for that
        // layout.
        return ViewDataBinding.<HeaderMeFragmentBinding>inflateInternal(inflater, R.layout.header_me_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderMeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, LayoutInflater ignores the root element's layout_ parameters, so the
        // caller must supply suitable ones when adding the view.
        return ViewDataBinding.<HeaderMeFragmentBinding>inflateInternal(inflater, R.layout.header_me_fragment, null, false, component);
    }
    /**
     * The view should be the root of an inflated header_me_fragment so that mapBindings can reach
     * the twenty views by their ids.
     */
    public static HeaderMeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderMeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id passed here selects the matching binding type.
        return (HeaderMeFragmentBinding)bind(component, view, R.layout.header_me_fragment);
    }
}
