package com.dalvitro.dalvitro.utils;

import android.content.res.Resources;

import java.nio.charset.StandardCharsets;

/**
 * Screen size of the device, and the string/byte conversions used to decode URL-encoded payment
 * messages with URLUtil.decode.
 */
public class ScreenUtils {

    /**
     * Display width in pixels, from the system resources so no Context is needed.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Display height in pixels.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * UTF-8 bytes of the string; null stays null.
     */
    public static byte[] strToByteArray(String str) {
        if (str == null) {
            return null;
        }
        return str.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The bytes read as UTF-8; null gives an empty string.
     */
    public static String ByteToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
