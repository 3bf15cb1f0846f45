package com.dalvitro.dalvitro.modules;

import com.garrivan.domain.entity.BagVariantEntity;

import java.io.Serializable;

/**
 * A bag item in edit mode: the item, the quantity being edited and whether it is ticked.
 */
public class BagEditVariant implements Serializable {
    public BagVariantEntity bagVariantEntity;
    public int editQuantity;
    public boolean editSelect;
}
