// Stand-in for Amazon Mobile Analytics (com.amazonaws.mobileconnectors, not served; an analytics service, not rebuilt).
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import java.util.ArrayList;
import java.util.List;

/** Creates events and keeps the recorded ones in memory; nothing is submitted anywhere. */
public class EventClient {
    private final List<AnalyticsEvent> recorded = new ArrayList<>();

    public AnalyticsEvent createEvent(String eventType) {
        return new AnalyticsEvent(eventType);
    }

    public synchronized void recordEvent(AnalyticsEvent event) {
        recorded.add(event);
    }

    public synchronized List<AnalyticsEvent> getRecordedEvents() {
        return new ArrayList<>(recorded);
    }
}
