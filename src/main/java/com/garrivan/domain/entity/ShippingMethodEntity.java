/*
 * Holds one shipping option: its title, current and original price, texts and an insurance flag.
 * It writes and reads its fields in a fixed order through custom serialization hooks, and it
 * builds an HTML price label and a bracketed delivery time for display.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ShippingMethodEntity implements Serializable {
    public String id;
    public String title;
    public PriceEntity price;
    public PriceEntity originalPrice;
    public String description;
    public String warnMsg;
    public String shippingTime;
    public String estimatedTime;
    public boolean insurance;


    /**
     * Writes only these nine values, in this order. readObject must read them back in the same
     * order, so adding a field means adding it at the same position in both methods.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(id);
        out.writeObject(title);
        out.writeObject(price);
        out.writeObject(originalPrice);
        out.writeObject(description);
        out.writeObject(warnMsg);
        out.writeObject(shippingTime);
        out.writeObject(estimatedTime);
        out.writeBoolean(insurance);

    }

    /**
     * Each cast must match the type written at the same position in writeObject, or the read
     * throws ClassCastException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        id = (String) in.readObject();
        title = (String) in.readObject();
        price = (PriceEntity) in.readObject();
        originalPrice = (PriceEntity) in.readObject();
        description = (String) in.readObject();
        warnMsg = (String) in.readObject();
        shippingTime = (String) in.readObject();
        estimatedTime = (String) in.readObject();
        insurance = in.readBoolean();
    }

    public String getShippingStr() {

        // The three cases: original price present and price nonzero gives a red price with the
        // original struck through; price zero, e.g. amount "0.00", gives green FREE SHIPPING
        // whatever originalPrice holds; otherwise only the red price.
        if (originalPrice != null && Float.parseFloat(price.amount) != 0) {
            return title + ":  <font color = '#e64545'>" + price.toString() + "</font> <del><font color = '#e64545'>" + originalPrice.toString() + "</font></del>";
        } else if (Float.parseFloat(price.amount) == 0) {
            return (title + "&nbsp;<font color = '#73c577' size='13px'>FREE SHIPPING</font>");
        }
        return title + ":  <font color = '#e64545' size='13px'>" + price.toString();
    }

    /**
     * Wraps shippingTime in parentheses; a null value becomes "(null)" through string
     * concatenation.
     */
    public String getShippingTime(){
        return "("+shippingTime+")";
    }
}
