package com.dalvitro.data.utils;

/**
 * Encrypts what the app keeps of a customer's sign-in (e-mail, password) in its local store, with
 * the app's own key, and the ids it puts in share links, with the key given.
 */
public class DesUtil {
    private static final String KEY = "dalvitro";

    /** The text encrypted with the app's key, or "" for null or empty text. */
    public static String encryptDES(String text) {
        return encryptDES(text, KEY);
    }

    /** The text encrypted with the given key, or "" for null or empty text. */
    public static String encryptDES(String text, String key) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            return DesUtils.encode(key, text).replace("\n", "");
        } catch (Exception e) {
            return "";
        }
    }

    /** The text decrypted, or "" when there is none or it can't be read. */
    public static String decryptDES(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            return DesUtils.decode(KEY, text);
        } catch (Exception e) {
            return "";
        }
    }
}
