package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * The customer's rating of a support ticket.
 */
public class TicketRate implements Serializable {
}
