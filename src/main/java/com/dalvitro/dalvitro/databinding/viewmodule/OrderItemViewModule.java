package com.dalvitro.dalvitro.databinding.viewmodule;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garrivan.domain.entity.OrderItem;

/**
 * Data-binding wrapper around one ordered item (e.g. the item being reviewed): its image, name,
 * sku, colour/size/quantity line and price.
 */
public class OrderItemViewModule extends BaseObservable {

    private final OrderItem orderItem;

    public OrderItemViewModule(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    @Bindable
    public OrderItem getOrderItem() {
        return orderItem;
    }

    public String getImageUrl() {
        return orderItem.imageURL;
    }

    public String getName() {
        return orderItem.name;
    }

    public String getSku() {
        return orderItem.sku;
    }

    /**
     * Colour and size with the quantity, e.g. "Red;M   X 2"; only the parts present are shown.
     */
    public String getSpec() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(orderItem.color)) {
            sb.append(orderItem.color);
        }
        if (!TextUtils.isEmpty(orderItem.size)) {
            if (sb.length() > 0) sb.append(";");
            sb.append(orderItem.size);
        }
        if (sb.length() > 0) sb.append("   ");
        sb.append("X ").append(orderItem.qty);
        return sb.toString();
    }

    public String getPrice() {
        return orderItem.price == null ? null : orderItem.price.toString();
    }
}
