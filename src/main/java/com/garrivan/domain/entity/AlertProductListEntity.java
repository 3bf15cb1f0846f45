package com.garrivan.domain.entity;

/**
 * Notification about a list of products, opening its link.
 */
public class AlertProductListEntity extends BaseAlertEntity {
}
