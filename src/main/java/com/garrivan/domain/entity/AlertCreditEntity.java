package com.garrivan.domain.entity;

/**
 * Credits (points) notification, opening its link.
 */
public class AlertCreditEntity extends BaseAlertEntity {
}
