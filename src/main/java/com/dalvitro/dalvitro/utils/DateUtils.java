/*
 * Turns a timestamp into a "today" or "yesterday" label from string resources, or a "MM/dd" date
 * for anything older.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;

import com.dalvitro.dalvitro.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String format(long time, Context context) {
        long nowTime = System.currentTimeMillis();
        Date date = new Date(nowTime);
        //获取当前时间0点的毫秒数
        long firstTime = nowTime - ((date.getHours() * 60 * 60 + date.getMinutes() * 60 + date.getSeconds()) * 1000);

        // Timestamps later than now also land here and show as today.
        if (time >= firstTime) {
            return context.getResources().getString(R.string.today);
        }

        // This covers the 24 hours before today's boundary.
        if (time >= firstTime - (24 * 60 * 60 * 1000)) {
            return context.getResources().getString(R.string.yesterday);
        }

        // The pattern is formatted in the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        return sdf.format(new Date(time));
    }
}
