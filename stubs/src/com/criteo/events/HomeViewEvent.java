// Stand-in for the Criteo events SDK (com.criteo.events, not served; an ad service, not rebuilt).
package com.criteo.events;

/** The home screen was shown. */
public class HomeViewEvent extends Event {
}
