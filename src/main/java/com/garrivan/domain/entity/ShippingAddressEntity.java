package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A customer's shipping address, with the two display lines (name and phone, street to country)
 * and the check that the required parts are filled in.
 */
public class ShippingAddressEntity implements Serializable {
    public String id;
    public String name;
    public String streetAddress1;
    public String unit;
    public String city;
    public NormalDictionary state;
    public CountryEntity country;
    public String zipCode;
    public String phoneArea;
    public String phoneNumber;
    public String email;
    public String cpf;
    public boolean isDefaultAddress;

    /**
     * Name, street, city, country and phone number must all be present.
     */
    public boolean isAddressValid() {
        return notEmpty(name) && notEmpty(streetAddress1) && notEmpty(city)
                && country != null && notEmpty(country.value) && notEmpty(phoneNumber);
    }

    /**
     * "name  phone", the phone with its area code when there is one.
     */
    public String getShippingNameAddress() {
        StringBuilder sb = new StringBuilder();
        if (notEmpty(name)) {
            sb.append(name);
        }
        String phone = (notEmpty(phoneArea) ? phoneArea + " " : "") + (notEmpty(phoneNumber) ? phoneNumber : "");
        if (!phone.trim().isEmpty()) {
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(phone.trim());
        }
        return sb.toString();
    }

    /**
     * Street, unit, city, state, zip code and country, comma separated, skipping missing parts.
     */
    public String getShippingDetailAddress() {
        StringBuilder sb = new StringBuilder();
        append(sb, streetAddress1);
        append(sb, unit);
        append(sb, city);
        append(sb, state == null ? null : (notEmpty(state.label) ? state.label : state.value));
        append(sb, zipCode);
        append(sb, country == null ? null : (notEmpty(country.label) ? country.label : country.value));
        return sb.toString();
    }

    private static void append(StringBuilder sb, String part) {
        if (notEmpty(part)) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(part);
        }
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
