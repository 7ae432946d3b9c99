/*
 * Stores the chosen language string in preferences. When setting it, the locale on the resources'
 * Configuration object is also replaced if the language part differs. The overload that takes a
 * default saves that default on the first read, so later reads return it.
 */
package com.dg.mobile.framework.language;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.dg.mobile.framework.cache.preference.PreferenceUtil;

import java.util.Locale;

/**
 * 记录用户语言设置配置
 */

public class LanguageSp {

    private static final String PREFERENCE_KEY_LANGUAGE = "PREFERENCE_KEY_LANGUAGE";

    // 语言配置
    public static void setLanguage(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            return;
        }

        // Only the language part of the locale is compared; a non-empty choice is always stored.
        Locale locale = new Locale(language);
        Configuration config = context.getResources().getConfiguration();

        if (!config.locale.getLanguage().equals(locale.getLanguage())) {
            config.locale = locale;
        }
        PreferenceUtil.putString(context, PREFERENCE_KEY_LANGUAGE, language);

    }
    public static String getLanguage(Context context, String defaultLanguage) {
        String language = PreferenceUtil.getString(context, PREFERENCE_KEY_LANGUAGE);
        // If nothing is stored yet, or the stored value is empty, the default is saved and
        // returned. For example, passing "en" first returns "en", and the plain getLanguage also
        // returns "en" from then on.
        if (TextUtils.isEmpty(language)) {
            PreferenceUtil.putString(context, PREFERENCE_KEY_LANGUAGE, defaultLanguage);
        } else {
            defaultLanguage = language;
        }
        return defaultLanguage;

    }

    public static String getLanguage(Context context) {
        // Returns the raw stored value, which may be empty, and never writes a default.
        return PreferenceUtil.getString(context, PREFERENCE_KEY_LANGUAGE);
    }
}
