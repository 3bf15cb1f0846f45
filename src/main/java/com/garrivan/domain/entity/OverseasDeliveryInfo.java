/*
 * Serializable group of delivery options under an icon and title, with one shipping price.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class OverseasDeliveryInfo implements Serializable {
    public String icon;
    public String title;
    public List<DeliveryItemsInfo> deliveryItems;
    public PriceEntity shippingPrice;
}
