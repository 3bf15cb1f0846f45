// Stand-in for the Criteo events SDK (com.criteo.events, not served; an ad service, not rebuilt).
package com.criteo.events;

/** An event that EventService sends. */
public abstract class Event {
    private final long timestamp = System.currentTimeMillis();

    public long getTimestamp() {
        return timestamp;
    }
}
