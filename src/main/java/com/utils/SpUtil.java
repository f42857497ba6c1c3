/*
 * Reads and writes typed values in one private preferences file. Every call reopens the file by
 * the same name, so all methods see the same stored values.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and session (one SharedPreferences file).
 */
public class SpUtil {
    private static final String NAME = "tallaro";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives null: callers test the token with == null.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void saveString(Context context, String key, String value) {
        // apply changes memory at once and writes to disk in the background, so a read right after
        // the call already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // Unset keys read as 0 here and as false in getBoolean, which cannot be told apart from
        // stored zeros.
        return sp(context).getInt(key, 0);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        // After removal, getString returns null for this key again.
        sp(context).edit().remove(key).apply();
    }
}
