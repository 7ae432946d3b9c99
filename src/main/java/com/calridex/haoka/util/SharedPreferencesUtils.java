package com.calridex.haoka.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file "appData" (LoginManager.clear() opens the same file by name). init must
 * be called once with the application before getInstance is used.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "appData";
    private static SharedPreferencesUtils instance;
    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        instance = new SharedPreferencesUtils(context);
    }

    public static SharedPreferencesUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SharedPreferencesUtils.init(Context) has not been called");
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
