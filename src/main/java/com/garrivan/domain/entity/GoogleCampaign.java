package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the ads conversion API for the app's first open: the ad events that led to the
 * install, named as that API names them.
 */
public class GoogleCampaign implements Serializable {
    public List<AdEvent> ad_events;

    /**
     * One ad event and the campaign it belongs to.
     */
    public static class AdEvent implements Serializable {
        public String ad_event_id;
        public String campaign_id;
    }
}
