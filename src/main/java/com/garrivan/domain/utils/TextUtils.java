package com.garrivan.domain.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * String helpers that do not depend on the Android framework.
 */
public class TextUtils {

    /**
     * True for null and for the empty string.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Builds a form-encoded POST body ("key1=value1&key2=value2", values URL-encoded as UTF-8)
     * from the payment parameters, in the map's iteration order.
     */
    public static String getUrlAcapayPost(Map<String, ?> params) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(entry.getKey()).append('=').append(encode(String.valueOf(entry.getValue())));
        }
        return body.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
