package com.dalvitro.data.net;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies that the shop server sets, by name, and sends them back with every request.
 * {@link #Cookies} is a session value that screens set themselves (for example a suid); HeadInterceptor
 * sends it as the access token when nobody is logged in.
 */
public class CookiesManager implements CookieJar {
    public static String Cookies;

    private static final Map<String, Cookie> store = new LinkedHashMap<>();

    /**
     * The stored cookies as one header value, "name=value;" each, or null when there are none.
     */
    public static synchronized String getCookis() {
        if (store.isEmpty()) {
            return null;
        }
        StringBuilder header = new StringBuilder();
        for (Cookie cookie : store.values()) {
            header.append(cookie.name()).append('=').append(cookie.value()).append(';');
        }
        return header.toString();
    }

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        synchronized (CookiesManager.class) {
            for (Cookie cookie : cookies) {
                store.put(cookie.name(), cookie);
            }
        }
    }

    @NonNull
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (CookiesManager.class) {
            for (Cookie cookie : store.values()) {
                if (cookie.expiresAt() > now && cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}
