package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of the boleto parameters request.
 */
public class BoletoBancarioModule implements Serializable {

    /**
     * A boleto payment to post to the gateway: the order and transaction, the gateway URL and the
     * form fields.
     */
    public static class ResultBean implements Serializable {
        public String orderId;
        public String transactionId;
        public String payURL;
        public ParamsBean params;
    }

    /**
     * The gateway form fields, named as the gateway expects them.
     */
    public static class ParamsBean implements Serializable {
        public String merNo;
        public String gatewayNo;
        public String paymentMethod;
        public String APMType;
        public String orderNo;
        public String orderAmount;
        public String orderCurrency;
        public String returnUrl;
        public String notifyUrl;
        public String cancelUrl;
        public String shopperId;
        public String goodsInfo;
        public String firstName;
        public String lastName;
        public String email;
        public String ip;
        public String phone;
        public String country;
        public String state;
        public String city;
        public String address;
        public String zip;
        public String shipFirstName;
        public String shipLastName;
        public String shipAddress;
        public String shipCity;
        public String shipState;
        public String shipCountry;
        public String shipZip;
        public String shipEmail;
        public String shipPhone;
        public String cpfNumber;
        public String areaCode;
        public String birthDay;
        public String remark;
        public String signInfo;
    }
}
