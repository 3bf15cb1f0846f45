/*
 * Carries a message string, normally one of the keys below, plus an optional option object that is
 * set only by the two-argument constructor. Senders and receivers match on the message.
 */
package com.dalvitro.dalvitro.events;

import org.jetbrains.annotations.Nullable;

/**
 * Event carrying a message and an optional option
 */
public class MessageEvent {
    /**
     * These keys, like several below, are non-final statics that any code can reassign, so
     * matching depends on their current value.
     */
    public static String HOME_OPEN = "home_open";
    public static String HOME_COLOSE = "home_close";
    public static String HOME_LISTEN = "home_listnen";

    public static final String UPDATE_PROFILE = "update_profile";


    public static  String BACK_VISIBLE = "back_VISIBLE";
    public static  String BACK_GONE = "back_GONE";
    public static  String BACK_COLOSE = "back_close";

    public static final String EVENT_LOGIN_IN = "login_in";
    public static final String EVENT_LOGIN_OUT = "login_out";
    @Nullable
    public final static String CHANGE_CURRENCY = "change_currency";
    public final static String EVENT_BAG_COUNT_CHANGE = "bag_count";
    @Nullable
    public final static String EVENT_ORDER_CONFIRMED = "order_confirmed";
    public static String EVENT_TAB_CHANGE = "change_tab";

    public static String PRODUCTLISTEXPOSURE = "ProductListExposure";

    public final String message;
    /**
     * Stays null unless the two-argument constructor is used, and can be changed after
     * construction.
     */
    public Object option;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, Object option) {
        this.message = message;
        this.option = option;
    }
}
