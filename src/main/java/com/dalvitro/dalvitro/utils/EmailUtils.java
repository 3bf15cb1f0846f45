package com.dalvitro.dalvitro.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * E-mail address check used by the login, sign-up and contact forms.
 */
public class EmailUtils {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * True for a non-empty text of the form local@domain.tld.
     */
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return EMAIL.matcher(email).matches();
    }
}
