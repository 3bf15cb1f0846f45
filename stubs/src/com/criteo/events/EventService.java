// Stand-in for the Criteo events SDK (com.criteo.events, not served; an ad service, not rebuilt):
// keeps the customer data it is given and the events it is sent, and sends nothing anywhere.
package com.criteo.events;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventService {
    private String country;
    private String language;
    private String customerId;
    private String email;
    private final List<Event> sent = new ArrayList<>();

    public EventService(Context context) {
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void send(Event event) {
        sent.add(event);
    }
}
