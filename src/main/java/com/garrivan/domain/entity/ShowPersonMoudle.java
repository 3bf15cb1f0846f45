/*
 * Carries one product record with ids, name, parent SKU, three promotion objects, main and extra
 * images, numberSold and numberSaves counters, a status and main image dimensions. All fields are
 * public and use default Java serialization.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class  ShowPersonMoudle implements Serializable {

    public String id;
    public List<String> productCategoryIds;
    public String  name;
    public String parentSku;
    public PromotionEntity promotion;
    public LimitedTimePurchasePromotion limitedTimePurchasePromotion;
    public FreeShippingPromotionEntity freeShippingPromotion;
    public String pcMainImage;
    public String pcMainImage2;
    public List<String> extraImages;
    public int numberSold;
    public int numberSaves;
    public int status;

    /**
     * mainImageWidth and mainImageHeight default to 0 when absent, so any ratio computed from them
     * must handle zero.
     */
    public int mainImageWidth;

    public int mainImageHeight;





}
