package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvitro.dalvitro.view.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Remembers whether the home promotion dialog may still be shown. The flag is kept per day: a new
 * day makes the promotion due again.
 */
public class CacheUtils {

    private static final String PREFS = "cache_utils";
    private static final String KEY_PROMOTION_DAY = "promotion_day";
    private static final String KEY_PROMOTION_STATUS = "promotion_status";

    /**
     * True when no status was stored today, or today's stored status is true.
     */
    public static boolean needShowPromotion() {
        SharedPreferences sp = prefs();
        if (!today().equals(sp.getString(KEY_PROMOTION_DAY, ""))) {
            return true;
        }
        return sp.getBoolean(KEY_PROMOTION_STATUS, true);
    }

    /**
     * Stores the status for today.
     */
    public static void setPromotionStatus(boolean status) {
        prefs().edit()
                .putString(KEY_PROMOTION_DAY, today())
                .putBoolean(KEY_PROMOTION_STATUS, status)
                .apply();
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
