/*
 * Serializable holder for one order: ids, payment method and payment-code fields, a price
 * breakdown as PriceEntity values, status, items, shipping address and logistics. Its only logic
 * is three getters that turn stored timestamps into display text through DateUtils.formatDate,
 * each returning blank text when the timestamp is absent. The logistics field is typed with
 * OrderHistoryEntity.LogisticsMoudle, not with the class of that name nested here.
 */
package com.garrivan.domain.entity;

import com.garrivan.domain.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmEntity implements Serializable {
    public String id;
    public int payMethod;
    public OrderHistoryEntity.LogisticsMoudle logistics;
    public  Logistics logisticsSupplier;
    public List<OrderItem> orderItems;
    public NormalDictionary payMethodInfo;
    public PriceEntity itemTotalWithUSD;
    public String message;
    public String trackingNumber;
    public Tracking tracking;
    public String buyerId;
    public String transactionId;
    public PriceEntity itemTotal;
    public PriceEntity paymentTotalWithUSD;     //pay total with currency
    public long orderTime;
    public String accountNo;
    public String unPayMessage;
    //Payment Module
    public String payMethodName;
    public long paymentTime;
    public int status;
    public String statusView;
    /**
     * Boxed so that null can mean no ship date, which is the case getDeliveryTime checks for.
     */
    public Long shippedDate;
    public int unReadTicketNum;
    public PriceEntity couponDiscount;
    public PriceEntity pointDiscount;
    public PriceEntity shippingInsurancePrice;
    public  PriceEntity orderTotal;
    public boolean isCanCanceled;
    public   ShippingAddressEntity shippingDetail;
    public  PriceEntity shippingPrice;
    /**
     * Primitive, so an absent date shows as zero or below, which getCancleTime treats as missing.
     */
    public long cancleDate;
    public String paymentTypeId;
    public long expiredPaymentTime;
    public long lastUpdateTime;
    public String digitableLine;
    public String barcodeNumber;
    public String boletoPayCodeURL;
    public String mercadopagoPayURL;
    public String currency;

    /**
     * Returns a single space rather than an empty string when paymentTime is 0; any other value,
     * negatives included, goes to DateUtils.formatDate.
     */
    public String getPaymentTime() {
        if (this.paymentTime == 0) {
            return " ";
        }

        return DateUtils.formatDate(this.paymentTime);
    }

    public String getDeliveryTime() {
        if (this.shippedDate == null)
            return "";
        return DateUtils.formatDate(this.shippedDate);
    }
    /**
     * Unlike getPaymentTime, negatives also count as missing here: -1 or 0 give an empty string,
     * and a positive value is formatted.
     */
    public String getCancleTime() {
        if (this.cancleDate <= 0) {
            return "";}
        return DateUtils.formatDate(this.cancleDate);
    }
    public class LogisticsMoudle implements Serializable{
        public String orderId;
        public List<OrderHistoryEntity.LogisticsMoudle.packagesModule> packages;
        public class packagesModule implements Serializable{
            public String name;
            public String createDate;
            public String lastOpTime;
            public  String trackingNumber;
            public List<ShipPoint> originPoints;
            public List<ShipPoint> destinPoints;
            public String originCountry;
            public String destinationCountry;
            public String trackingId;
            public int status;
            public String statusView;
            public String trackingStatusView;
            public String orderId;
            public List<OrderHistoryEntity.LogisticsMoudle.packagesModule.trackingPointsModule> trackingPoints;
            /**
             * The only list initialised here, so it starts empty rather than null; the other point
             * lists stay null until assigned.
             */
            public List<ShipPoint> allPoints=new ArrayList<>();
            public List<OrderItem> products;
            public String slug;
            public String origin_country;
            public String destination_country;
            class trackingPointsModule implements Serializable{
                public long checkpointTime;
                public String location;
                public String message;
                public String displayTime;
            }
        }

    }
}
