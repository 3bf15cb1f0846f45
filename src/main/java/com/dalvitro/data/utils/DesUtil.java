package com.dalvitro.data.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Encrypts what the app keeps of a customer's sign-in (the e-mail, and a digest in place of the
 * password) in its local store, with the app's own key, and the ids it puts in share links, with
 * the key given.
 */
public class DesUtil {
    private static final String KEY = "dalvitro";

    /** The text encrypted with the app's key, or "" for null or empty text. */
    public static String encryptDES(String text) {
        return encryptDES(text, KEY);
    }

    /**
     * The password's SHA-256 digest encrypted with the app's key, or "" for null or empty text: the
     * store only tells that a password sign-in was made, and never holds the password itself.
     */
    public static String encryptDigest(String password) {
        if (password == null || password.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return encryptDES(String.format("%064x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return "";
        }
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
