package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A price as the server sends it: the amount as text, its currency code and the display unit
 * (symbol). toString() gives the display form, unit followed by amount.
 */
public class PriceEntity implements Serializable {
    public String amount;
    public String currency;
    public String unit;

    public PriceEntity() {
    }

    public PriceEntity(String amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }

    /**
     * The amount alone, without the unit.
     */
    public String toAmountString() {
        return amount;
    }

    /**
     * Same as the amount; the text used for purchase events.
     */
    public String getAmoutNum() {
        return amount;
    }

    /**
     * True when the amount is a number equal to zero. A missing or non-numeric amount is not zero.
     */
    public boolean isZero() {
        try {
            return Double.parseDouble(amount) == 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return (unit == null ? "" : unit) + (amount == null ? "" : amount);
    }
}
