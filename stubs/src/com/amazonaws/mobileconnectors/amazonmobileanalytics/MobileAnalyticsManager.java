// Stand-in for Amazon Mobile Analytics (com.amazonaws.mobileconnectors, not served; an analytics service, not rebuilt).
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

/** Holds the app's event client. */
public class MobileAnalyticsManager {
    private final EventClient eventClient = new EventClient();

    public EventClient getEventClient() {
        return eventClient;
    }
}
