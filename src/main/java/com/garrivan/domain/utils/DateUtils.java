package com.garrivan.domain.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats server timestamps (milliseconds since the epoch) for display, in the device's time zone.
 */
public class DateUtils {

    /**
     * For example 1577880000000 gives "2020-01-01 12:00:00" on a device in UTC.
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
