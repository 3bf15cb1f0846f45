package com.garrivan.domain.entity;

/**
 * Banner notification: an image that opens its link.
 */
public class AlertBannerEntity extends BaseAlertEntity {
}
