package com.garrivan.domain.entity;

/**
 * Text-only notification (also any notification of an unknown type), opening its link.
 */
public class AlertOnlyTextEntity extends BaseAlertEntity {
}
