// Stand-in for the Mercado Pago SDK (com.mercadopago, not served; a billing service, not rebuilt): a payment method as its API describes one.
package com.mercadopago.lite.model;

public class PaymentMethod {
    private String id;
    private String name;
    private String secureThumbnail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSecureThumbnail() {
        return secureThumbnail;
    }
}
