/*
 * Gives fragment code typed, non-null handles to the sixteen id views of
 * R.layout.fragment_shoppingcart. FragmentShoppingcartBindingImpl finds each view by id in a fixed
 * slot and passes all of them to the protected constructor, which stores them in final fields.
 * Instances come from the inflate overloads or bind.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalvitro.dalvitro.R;

/**
 * Typed views of fragment_shoppingcart: the bag title bar with edit, the refreshable bag list
 * or the empty state, and the checkout bar or the edit bar.
 */
public abstract class FragmentShoppingcartBinding extends ViewDataBinding {
    /**
     * Slot 12 of the mapped views (id bt_checkout).
     */
    @NonNull
    public final Button btCheckout;
    @NonNull
    public final Button btDelete;
    @NonNull
    public final Button btGoShopping;
    @NonNull
    public final Button btMoveWishlist;
    @NonNull
    public final CheckBox cbEditAll;
    /**
     * Slot 1 (id ib_back); tvTitle and tvEdit take slots 2 and 3.
     */
    @NonNull
    public final ImageButton ibBack;
    /**
     * Slot 11 (id iv_paypal_quick).
     */
    @NonNull
    public final ImageView ivPaypalQuick;
    /**
     * Slot 9 (id iv_select_all).
     */
    @NonNull
    public final ImageView ivSelectAll;
    /**
     * Slot 8 (id ll_bottom); llEditBottom is slot 13 (id ll_edit_bottom).
     */
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llEditBottom;
    /**
     * Slot 6 (id ll_empty), with btGoShopping in slot 7.
     */
    @NonNull
    public final LinearLayout llEmpty;
    /**
     * A plain RecyclerView in slot 5; srl is slot 4.
     */
    @NonNull
    public final RecyclerView rcvBag;
    @NonNull
    public final SwipeRefreshLayout srl;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvTitle;
    /**
     * Slot 10 (id tv_total).
     */
    @NonNull
    public final TextView tvTotal;

    /**
     * Sixteen parameters in field-name order; the four Buttons share a type, so swapping two of
     * them would still compile and silently bind the wrong view.
     */
    protected FragmentShoppingcartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btCheckout
        , Button btDelete
        , Button btGoShopping
        , Button btMoveWishlist
        , CheckBox cbEditAll
        , ImageButton ibBack
        , ImageView ivPaypalQuick
        , ImageView ivSelectAll
        , LinearLayout llBottom
        , LinearLayout llEditBottom
        , LinearLayout llEmpty
        , RecyclerView rcvBag
        , SwipeRefreshLayout srl
        , TextView tvEdit
        , TextView tvTitle
        , TextView tvTotal
    ) {
        // _localFieldCount sizes the base class's observed-field table; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btCheckout = btCheckout;
        this.btDelete = btDelete;
        this.btGoShopping = btGoShopping;
        this.btMoveWishlist = btMoveWishlist;
        this.cbEditAll = cbEditAll;
        this.ibBack = ibBack;
        this.ivPaypalQuick = ivPaypalQuick;
        this.ivSelectAll = ivSelectAll;
        this.llBottom = llBottom;
        this.llEditBottom = llEditBottom;
        this.llEmpty = llEmpty;
        this.rcvBag = rcvBag;
        this.srl = srl;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
    }

    @NonNull
    public static FragmentShoppingcartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component from DataBindingUtil, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShoppingcartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.<FragmentShoppingcartBinding>inflateInternal(inflater, R.layout.fragment_shoppingcart, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShoppingcartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShoppingcartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller adds getRoot() to a container.
        return ViewDataBinding.<FragmentShoppingcartBinding>inflateInternal(inflater, R.layout.fragment_shoppingcart, null, false, component);
    }
    public static FragmentShoppingcartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShoppingcartBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from fragment_shoppingcart, as the cast assumes.
        return (FragmentShoppingcartBinding)bind(component, view, R.layout.fragment_shoppingcart);
    }
}
