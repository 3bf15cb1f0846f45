/*
 * Holds typed handles to the views of the order confirmation head and its two bound variables, an
 * OrderConfirmEntity and a newUser flag; ViewOrderConfirmHeadBindingImpl writes them into views.
 * Static inflate and bind go through ViewDataBinding with R.layout.view_order_confirm_head, and
 * the library builds the Impl, which hands the located views to the protected constructor. The two
 * setters are independent: each marks only its own part dirty, so setting one does not rewrite the
 * views fed by the other. Views fed by neither variable, such as email, address, phone and
 * buttons, are filled and wired by the code holding the binding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.OrderConfirmEntity;

/**
 * Typed views of view_order_confirm_head, the head of the order confirmation: order number and
 * payment, the account email, the shipping address with phone, the payment link and boleto
 * line, and the continue/orders buttons. orderConfirmEntity supplies the order texts; newUser
 * shows the set-password link.
 */
public abstract class ViewOrderConfirmHeadBinding extends ViewDataBinding {
    @NonNull
    public final Button btCheckOrders;
    @NonNull
    public final Button btContinueShop;
    @NonNull
    public final Button btCopy;
    @NonNull
    public final Button btPaymentLink;
    @NonNull
    public final Button btPaymentLinkNoTicket;
    @NonNull
    public final ImageView ivEditEmail;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDigitableLine;
    @NonNull
    public final TextView tvEmail;
    /**
     * Shows orderConfirmEntity.id, and is cleared to null text when no entity is set.
     */
    @NonNull
    public final TextView tvOrderId;
    /**
     * Shows orderConfirmEntity.payMethodName, and is cleared to null text when no entity is set.
     */
    @NonNull
    public final TextView tvPayMethod;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhonemexico;
    /**
     * Visible only while newUser is true. It is gone before setNewUser is called, because mNewUser
     * starts as false and the first pass binds that value.
     */
    @NonNull
    public final TextView tvResetPassword;
    @NonNull
    public final TextView tvUpdateAddress;
    /**
     * Last entity passed to setOrderConfirmEntity, null until then.
     */
    @Bindable
    protected OrderConfirmEntity mOrderConfirmEntity;
    /**
     * Starts as false, the default of a Java boolean field.
     */
    @Bindable
    protected boolean mNewUser;

    /**
     * Receives the located views in this parameter order; the subclass passes 0 for
     * _localFieldCount.
     */
    protected ViewOrderConfirmHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btCheckOrders
        , Button btContinueShop
        , Button btCopy
        , Button btPaymentLink
        , Button btPaymentLinkNoTicket
        , ImageView ivEditEmail
        , TextView tvAddress
        , TextView tvDigitableLine
        , TextView tvEmail
        , TextView tvOrderId
        , TextView tvPayMethod
        , TextView tvPhone
        , TextView tvPhonemexico
        , TextView tvResetPassword
        , TextView tvUpdateAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCheckOrders = btCheckOrders;
        this.btContinueShop = btContinueShop;
        this.btCopy = btCopy;
        this.btPaymentLink = btPaymentLink;
        this.btPaymentLinkNoTicket = btPaymentLinkNoTicket;
        this.ivEditEmail = ivEditEmail;
        this.tvAddress = tvAddress;
        this.tvDigitableLine = tvDigitableLine;
        this.tvEmail = tvEmail;
        this.tvOrderId = tvOrderId;
        this.tvPayMethod = tvPayMethod;
        this.tvPhone = tvPhone;
        this.tvPhonemexico = tvPhonemexico;
        this.tvResetPassword = tvResetPassword;
        this.tvUpdateAddress = tvUpdateAddress;
    }

    /**
     * Stores the entity and requests a rebind that rewrites only the order number and payment
     * texts.
     */
    public abstract void setOrderConfirmEntity(@Nullable OrderConfirmEntity orderConfirmEntity);

    @Nullable
    public OrderConfirmEntity getOrderConfirmEntity() {
        return mOrderConfirmEntity;
    }

    /**
     * Stores the flag and requests a rebind that changes only the visibility of the password link.
     */
    public abstract void setNewUser(boolean newUser);

    /**
     * Returns the current flag, false before setNewUser is called.
     */
    @Nullable
    public boolean getNewUser() {
        return mNewUser;
    }
    /**
     * Inflates into root with the default DataBindingComponent, attaching only when attachToRoot
     * is true.
     */
    @NonNull
    public static ViewOrderConfirmHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewOrderConfirmHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewOrderConfirmHeadBinding>inflateInternal(inflater, R.layout.view_order_confirm_head, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent; the caller adds the view.
     */
    @NonNull
    public static ViewOrderConfirmHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewOrderConfirmHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewOrderConfirmHeadBinding>inflateInternal(inflater, R.layout.view_order_confirm_head, null, false, component);
    }
    /**
     * Wraps a view already inflated from view_order_confirm_head and returns its binding.
     */
    public static ViewOrderConfirmHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderConfirmHeadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewOrderConfirmHeadBinding)bind(component, view, R.layout.view_order_confirm_head);
    }
}
