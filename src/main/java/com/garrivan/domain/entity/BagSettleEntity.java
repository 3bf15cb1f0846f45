package com.garrivan.domain.entity;

/**
 * The bag of an order being settled (checkout details for a pay method or an existing order). It
 * has the bag's shape, so it can be passed where a BagEntity is read back.
 */
public class BagSettleEntity extends BagEntity {
}
