/*
 * Wraps one private SharedPreferences file behind static accessors. InitizeSharePref must be
 * called on the single instance before any of them, because they all use the static pref it sets.
 * Reads return an empty string, false or 0 when a key is absent.
 */
package com.telvetec.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePref {

    private static final SharePref instance = new SharePref();
    private static SharedPreferences pref;

    private SharePref() {
    }

    public static SharePref getInstance() {
        return instance;
    }

    public void InitizeSharePref(Context context) {
        pref = context.getSharedPreferences("TelvetecPref", Context.MODE_PRIVATE);
    }

    public static String getSharePrefStringValue(String key) {
        return pref.getString(key, "");
    }

    public static boolean getSharePrefBooleanValue(String key) {
        return pref.getBoolean(key, false);
    }

    public static int getSharePrefIntValue(String key) {
        return pref.getInt(key, 0);
    }

    public static void savesharePrefStringValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following read
        // already sees the value.
        pref.edit().putString(key, value).apply();
    }

    public static void savesharePrefBooleanValue(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public static void savesharePrefIntValue(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    public static void savesharePrefLongValue(String key, long value) {
        pref.edit().putLong(key, value).apply();
    }
}
