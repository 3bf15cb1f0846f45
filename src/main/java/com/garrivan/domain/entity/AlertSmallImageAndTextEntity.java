package com.garrivan.domain.entity;

/**
 * Notification with a small image and text (shown as a product when it links to one), opening its link.
 */
public class AlertSmallImageAndTextEntity extends BaseAlertEntity {
}
