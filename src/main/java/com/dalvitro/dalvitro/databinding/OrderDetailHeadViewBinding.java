/*
 * Collects the 25 id-carrying views of order_detail_head_view into final fields and carries one
 * bindable variable, orderModule of type OrderDetailViewModule. Besides plain buttons, text views
 * and containers, the layout holds a ClockView8 and a Material TabLayout. Code holding this
 * binding can call their own methods without a cast. setOrderModule is abstract, leaving storage
 * and view refresh to the concrete subclass. The static inflate and bind factories create or
 * attach the binding through ViewDataBinding with the order_detail_head_view layout id.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.OrderDetailViewModule;
import com.dalvitro.dalvitro.view.ClockView8;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed views of order_detail_head_view, the header of the order detail list: order number,
 * status, totals, shipping and payment, and the order action buttons. orderModule supplies the
 * texts.
 */
public abstract class OrderDetailHeadViewBinding extends ViewDataBinding {
    /**
     * The seven buttons from here to btOrderConfirm are plain views; this binding attaches no
     * click handling to any of them.
     */
    @NonNull
    public final Button btCancel;
    @NonNull
    public final Button btContact;
    @NonNull
    public final Button btHasReturnLabel;
    @NonNull
    public final Button btLmprimirBoleto;
    @NonNull
    public final Button btLogistics;
    @NonNull
    public final Button btMercadopagoPayURL;
    @NonNull
    public final Button btOrderConfirm;
    /**
     * Held by its ClockView8 type, so its own methods are reachable without a cast.
     */
    @NonNull
    public final ClockView8 cvFlashDeal;
    @NonNull
    public final LinearLayout linerClock;
    @NonNull
    public final LinearLayout linerOrderItems;
    @NonNull
    public final LinearLayout linerPayment;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout llMessage;
    /**
     * Held as TabLayout, so its tab API is available directly.
     */
    @NonNull
    public final TabLayout tabIndicator;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tvLogistics;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvShipping;
    @NonNull
    public final TextView tvTabTitle;
    @NonNull
    public final TextView tvTansation;
    @NonNull
    public final TextView tvUnPayMessage;
    /**
     * Null until the subclass's setOrderModule stores a value; getOrderModule returns it
     * unchanged.
     */
    @Bindable
    protected OrderDetailViewModule mOrderModule;

    /**
     * All 25 views arrive in the order the parameters list them. The subclass must pass them in
     * the same order, or a view lands in the wrong field or fails to match its parameter type.
     */
    protected OrderDetailHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btCancel
        , Button btContact
        , Button btHasReturnLabel
        , Button btLmprimirBoleto
        , Button btLogistics
        , Button btMercadopagoPayURL
        , Button btOrderConfirm
        , ClockView8 cvFlashDeal
        , LinearLayout linerClock
        , LinearLayout linerOrderItems
        , LinearLayout linerPayment
        , LinearLayout ll1
        , LinearLayout llMessage
        , TabLayout tabIndicator
        , TextView tv1
        , TextView tv5
        , TextView tvLogistics
        , TextView tvMessage
        , TextView tvOrderNo
        , TextView tvOrderStatus
        , TextView tvPay
        , TextView tvShipping
        , TextView tvTabTitle
        , TextView tvTansation
        , TextView tvUnPayMessage
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btContact = btContact;
        this.btHasReturnLabel = btHasReturnLabel;
        this.btLmprimirBoleto = btLmprimirBoleto;
        this.btLogistics = btLogistics;
        this.btMercadopagoPayURL = btMercadopagoPayURL;
        this.btOrderConfirm = btOrderConfirm;
        this.cvFlashDeal = cvFlashDeal;
        this.linerClock = linerClock;
        this.linerOrderItems = linerOrderItems;
        this.linerPayment = linerPayment;
        this.ll1 = ll1;
        this.llMessage = llMessage;
        this.tabIndicator = tabIndicator;
        this.tv1 = tv1;
        this.tv5 = tv5;
        this.tvLogistics = tvLogistics;
        this.tvMessage = tvMessage;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPay = tvPay;
        this.tvShipping = tvShipping;
        this.tvTabTitle = tvTabTitle;
        this.tvTansation = tvTansation;
        this.tvUnPayMessage = tvUnPayMessage;
    }

    /**
     * Abstract: when the texts refresh after this call depends on the subclass.
     */
    public abstract void setOrderModule(@Nullable OrderDetailViewModule orderModule);

    @Nullable
    public OrderDetailViewModule getOrderModule() {
        return mOrderModule;
    }
    @NonNull
    public static OrderDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot follow LayoutInflater, so with
        // attachToRoot false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderDetailHeadViewBinding>inflateInternal(inflater, R.layout.order_detail_head_view, root, attachToRoot, component);
    }
    @NonNull
    public static OrderDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the returned root is detached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderDetailHeadViewBinding>inflateInternal(inflater, R.layout.order_detail_head_view, null, false, component);
    }
    public static OrderDetailHeadViewBinding bind(@NonNull View view) {
        // For a view already inflated from order_detail_head_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderDetailHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout id being order_detail_head_view.
        return (OrderDetailHeadViewBinding)bind(component, view, R.layout.order_detail_head_view);
    }
}
