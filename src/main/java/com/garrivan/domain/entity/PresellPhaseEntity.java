package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * One phase of a pre-sale: the phase ends when the order count reaches endOrderNum, and the phase
 * price applies until then.
 */
public class PresellPhaseEntity implements Serializable {
    public int endOrderNum;
    public PriceEntity price;
}
