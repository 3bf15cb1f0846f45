package com.dalvitro.dalvitro.databinding.viewmodule;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garrivan.domain.entity.BagVariantNoneEntity;
import com.garrivan.domain.entity.ShippingAddressEntity;

/**
 * Data-binding wrapper around an unavailable (out-of-stock) bag item; with the bag's shipping address it tells which fix the row
 * offers (see getVariantState).
 */
public class BagProductNoneViewModule extends BaseObservable {

    private final BagVariantNoneEntity bagVariantEntity;
    private ShippingAddressEntity shippingAddressEntity;

    public BagProductNoneViewModule(BagVariantNoneEntity bagVariantEntity) {
        this.bagVariantEntity = bagVariantEntity;
    }

    @Bindable
    public BagVariantNoneEntity getBagVariantEntity() {
        return bagVariantEntity;
    }

    public String getImageUrl() {
        return bagVariantEntity.imageUrl;
    }

    public String getProductName() {
        return bagVariantEntity.productName;
    }

    /**
     * The price the item is sold at; null when the bag sent none.
     */
    public String getPrice() {
        return bagVariantEntity.realPrice == null ? null : bagVariantEntity.realPrice.toString();
    }

    /**
     * The quantity as shown on the row, e.g. "X2".
     */
    public String getQuantity() {
        return "X" + bagVariantEntity.quantity;
    }

    public void setShippingAddressEntity(ShippingAddressEntity shippingAddressEntity) {
        this.shippingAddressEntity = shippingAddressEntity;
    }

    /**
     * 2: the item ships domestically from a country other than the address's, so shipping must be
     * switched; 3: fewer pieces are in stock than asked for, so the quantity must be lowered to
     * the stock; 1 otherwise.
     */
    public int getVariantState() {
        if (bagVariantEntity.isDomesticDelivery
                && shippingAddressEntity != null
                && shippingAddressEntity.isAddressValid()
                && shippingAddressEntity.country != null
                && bagVariantEntity.countryCode != null
                && !bagVariantEntity.countryCode.equals(shippingAddressEntity.country.value)) {
            return 2;
        }
        if (bagVariantEntity.inventory > 0 && bagVariantEntity.quantity > bagVariantEntity.inventory) {
            return 3;
        }
        return 1;
    }
}
