package com.dalvitro.dalvitro.modules;

import java.io.Serializable;

/**
 * The rating a user is giving a support ticket: 5 satisfied, 1 unsatisfied, 0 not chosen yet.
 */
public class TicketReplyModule implements Serializable {
    public int rate;
}
