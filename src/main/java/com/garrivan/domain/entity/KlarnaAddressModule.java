package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of the billing address request for Klarna.
 */
public class KlarnaAddressModule implements Serializable {

    /**
     * The session data handed to the Klarna payment view as JSON: billing and shipping address,
     * with the field names Klarna uses.
     */
    public static class ResultBean implements Serializable {
        public AddressBean billing_address;
        public AddressBean shipping_address;
    }

    /**
     * An address in Klarna's format.
     */
    public static class AddressBean implements Serializable {
        public String given_name;
        public String family_name;
        public String email;
        public String phone;
        public String street_address;
        public String street_address2;
        public String postal_code;
        public String city;
        public String region;
        public String country;
    }
}
