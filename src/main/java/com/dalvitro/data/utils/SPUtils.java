package com.dalvitro.data.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Reads and writes the app's shared preferences, one preferences file per name.
 */
public class SPUtils {

    private static SharedPreferences preferences(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void saveInfo(Context context, String fileName, String key, String value) {
        preferences(context, fileName).edit().putString(key, value).apply();
    }

    public static void putStringInfo(Context context, String fileName, String key, String value) {
        saveInfo(context, fileName, key, value);
    }

    /** The stored string, or "" when there is none. */
    public static String getStringInfo(Context context, String fileName, String key) {
        return preferences(context, fileName).getString(key, "");
    }

    /** Keeps an object as its JSON (a string as it is). */
    public static void saveObjectInfo(Context context, String fileName, String key, Object value) {
        saveInfo(context, fileName, key, value instanceof String ? (String) value : new Gson().toJson(value));
    }

    public static void saveBoolean(Context context, String fileName, String key, boolean value) {
        preferences(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defaultValue) {
        return preferences(context, fileName).getBoolean(key, defaultValue);
    }

    public static void saveInfo(Context context, String fileName, String key, long value) {
        preferences(context, fileName).edit().putLong(key, value).apply();
    }

    /** The stored number, or 0 when there is none. */
    public static long getLong(Context context, String fileName, String key) {
        return preferences(context, fileName).getLong(key, 0L);
    }
}
