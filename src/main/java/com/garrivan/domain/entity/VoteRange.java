package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A voting period of the look vote: start and end dates as sent in the vote requests.
 */
public class VoteRange implements Serializable {
    public String startDate;
    public String endDate;
}
