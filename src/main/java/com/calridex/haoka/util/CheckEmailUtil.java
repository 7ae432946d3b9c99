package com.calridex.haoka.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks the form of an e-mail address, e.g. "name@example.com".
 */
public class CheckEmailUtil {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }
}
