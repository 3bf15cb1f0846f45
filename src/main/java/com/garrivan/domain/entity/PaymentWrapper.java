package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * The payment row of the bag, holding the methods to choose from; also names which pay method ids
 * pay through an external page (Mercado Pago link, boleto code link, generated ticket).
 */
public class PaymentWrapper implements Serializable {
    public List<PayMethod> payMethods;

    public PaymentWrapper(List<PayMethod> payMethods) {
        this.payMethods = payMethods;
    }

    /**
     * Methods whose order is paid at its mercadopagoPayURL.
     */
    public static List<String> mercadopagoPayURLPayMethodList() {
        return Arrays.asList("19", "20", "21");
    }

    /**
     * Methods whose order is paid at its boletoPayCodeURL.
     */
    public static List<String> boletoPayCodeURLPayURLPayMethodList() {
        return Arrays.asList("16");
    }

    /**
     * Methods that generate a payment ticket, also opened at boletoPayCodeURL.
     */
    public static List<String> boletoGenerarTicketList() {
        return Arrays.asList("25");
    }
}
