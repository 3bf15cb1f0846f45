package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An order in the customer's history: id and transaction, status and its text, order, payment and
 * payment deadline times, amounts, shipping address and method, pay method, notices, what can be
 * done with it (cancel, return label), the external payment links (boleto, Mercado Pago) and the
 * shipped packages.
 */
public class OrderHistoryEntity implements Serializable {
    public String id;
    public String transactionId;
    public int status;
    public String statusView;
    public long orderTime;
    public long expiredPaymentTime;
    public long paymentTime;
    public PriceEntity itemTotal;
    public PriceEntity shippingPrice;
    public PriceEntity couponDiscount;
    public PriceEntity orderTotal;
    public ShippingAddressEntity shippingDetail;
    public String shippingMethodName;
    public String payMethodName;
    public String message;
    public String unPayMessage;
    public boolean isCanCanceled;
    public boolean hasReturnLabel;
    public String boletoPayCodeURL;
    public String mercadopagoPayURL;
    public LogisticsMoudle logistics;

    /**
     * Shipping of an order, split into packages.
     */
    public static class LogisticsMoudle implements Serializable {
        public String orderId;
        public List<packagesModule> packages;

        /**
         * One shipped package: its name, status and text, carrier, tracking id or carrier page,
         * the items in it and its tracking events.
         */
        public static class packagesModule implements Serializable {
            public String name;
            public int status;
            public String statusView;
            public String logisticsSupplier;
            public String trackingId;
            public String logisticsSupplierWebsiteURL;
            public List<OrderItem> products;
            public List<trackingPointsModule> trackingPoints;

            /**
             * One tracking event: when, where and what happened.
             */
            public static class trackingPointsModule implements Serializable {
                public String time;
                public String location;
                public String message;
            }
        }
    }
}
