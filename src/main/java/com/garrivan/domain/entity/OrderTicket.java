package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The support ticket of an order, with its replies.
 */
public class OrderTicket implements Serializable {
    public Ticket ticket;

    /**
     * A support ticket (its id) and its replies, oldest first.
     */
    public static class Ticket implements Serializable {
        public String id;
        public List<TicketReply> ticketReplies;
    }

    /**
     * One reply in a ticket.
     */
    public static class TicketReply implements Serializable {
        public String message;
    }
}
