package com.dalvitro.data.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.provider.Settings;

import java.util.UUID;

/**
 * Facts about the device that the app sends or lays out by.
 */
public class DeviceUtils {

    /**
     * The device's id for the server: Android's id for this app, or, where there is none, an id made
     * once and kept in the app's preferences.
     */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        SharedPreferences preferences = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = preferences.getString("uniqueId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("uniqueId", id).apply();
        }
        return id;
    }

    /** The app's version name, or "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** True on a tablet: a large or extra large screen. */
    public static boolean isPad(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
