package com.dalvitro.dalvitro.databinding.viewmodule;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.entity.PriceEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Data-binding wrapper around the order shown at the head of the order detail screen: status,
 * totals, shipping, payment and the actions the order allows. Every getter copes with a missing
 * order or field by returning an empty value.
 */
public class OrderDetailViewModule extends BaseObservable {

    private final OrderHistoryEntity order;

    public OrderDetailViewModule(OrderHistoryEntity order, Context context) {
        this.order = order;
    }

    @Bindable
    public OrderHistoryEntity getOrderHistoryEntity() {
        return order;
    }

    @Bindable
    public String getOrderStatus() {
        return order == null ? null : order.statusView;
    }

    public String getTransactionId() {
        return order == null ? null : order.transactionId;
    }

    public String getOrderTotal() {
        return order == null ? null : price(order.orderTotal);
    }

    public String getSubTotal() {
        return order == null ? null : price(order.itemTotal);
    }

    public String getShippingPrice() {
        return order == null ? null : price(order.shippingPrice);
    }

    public String getShipping() {
        return order == null ? null : order.shippingMethodName;
    }

    public String getShippingAddressName() {
        return order == null || order.shippingDetail == null ? null : order.shippingDetail.getShippingNameAddress();
    }

    public String getShippingAddress() {
        return order == null || order.shippingDetail == null ? null : order.shippingDetail.getShippingDetailAddress();
    }

    public String getPaymentName() {
        return order == null ? null : order.payMethodName;
    }

    /**
     * Payment time as "yyyy-MM-dd HH:mm"; empty while unpaid.
     */
    public String getPaymentTime() {
        if (order == null || order.paymentTime <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(order.paymentTime));
    }

    /**
     * The coupon discount line; empty (and hidden) without a discount.
     */
    public String getText4() {
        return order == null || order.couponDiscount == null ? "" : "-" + order.couponDiscount.toString();
    }

    /**
     * The order's notice, which may hold HTML links.
     */
    public CharSequence getText5() {
        return order == null || TextUtils.isEmpty(order.message) ? "" : Html.fromHtml(order.message);
    }

    public boolean getUnPayMessage() {
        return order != null && !TextUtils.isEmpty(order.unPayMessage);
    }

    public String getUnPayMessageString() {
        return order == null ? null : order.unPayMessage;
    }

    public boolean getCancelVisiable() {
        return order != null && order.isCanCanceled;
    }

    public boolean gethasReturnLabel() {
        return order != null && order.hasReturnLabel;
    }

    private static String price(PriceEntity price) {
        return price == null ? null : price.toString();
    }
}
