// Stand-in for Amazon Mobile Analytics (com.amazonaws.mobileconnectors, not served; an analytics service, not rebuilt).
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named event with string attributes. */
public class AnalyticsEvent {
    private final String eventType;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    AnalyticsEvent(String eventType) {
        this.eventType = eventType;
    }

    public AnalyticsEvent withAttribute(String name, String value) {
        attributes.put(name, value);
        return this;
    }

    public String getEventType() {
        return eventType;
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }
}
