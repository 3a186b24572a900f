/*
 * Holds one SharedPreferences file behind a static instance for the whole app. init opens the
 * named file in private mode and must run before getInstance is used, since the instance stays
 * null until then; calling init again replaces it.
 */
package com.alvodex.readera.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    private static SharedPreferencesUtil prefsUtil;
    private SharedPreferences prefs;

    public static void init(Context context, String prefsname) {
        prefsUtil = new SharedPreferencesUtil();
        // Using the application context keeps the singleton from holding on to the Context passed
        // in.
        prefsUtil.prefs = context.getApplicationContext().getSharedPreferences(prefsname, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance() {
        return prefsUtil;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultVal) {
        return prefs.getString(key, defaultVal);
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        return prefs.getBoolean(key, defaultVal);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
