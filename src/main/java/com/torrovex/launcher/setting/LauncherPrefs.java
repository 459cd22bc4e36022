/*
 * Reads and writes the launcher's settings through static calls on the app's default
 * SharedPreferences, so a value saved by a settings screen is what the home screen later reads
 * under the same key. Getters pass a default that applies only while the key is unset. Some
 * defaults are fixed numbers; others are a colour or string resource, looked up again on each
 * call. Every write goes through apply(), so the next read sees it at once and it reaches disk
 * later.
 */
package com.torrovex.launcher.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The launcher's settings, kept in the default shared preferences that the preference screens
 * write. Int getters and putters take the value before the key; the other types take the key
 * first.
 */
public final class LauncherPrefs {

    private LauncherPrefs() {
    }

    /**
     * Fetched again on every call rather than held in a field, so this static class keeps no
     * Context.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBooleanCustomDefault(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    /**
     * Gives exactly what getBooleanCustomDefault gives; nothing differs between the two.
     */
    public static boolean getBooleanCustomDefault$1(Context context, String key, boolean defaultValue) {
        return getBooleanCustomDefault(context, key, defaultValue);
    }

    /** Reads an int whose default is the colour resource defaultColorRes. */
    public static int getInt(Context context, int defaultColorRes, String key) {
        // The colour is looked up even when the key is set, so defaultColorRes must name a real
        // colour resource or the call throws.
        return prefs(context).getInt(key, context.getResources().getColor(defaultColorRes));
    }

    public static int getIntCustomDefault(Context context, int defaultValue, String key) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static int getIntCustomDefault$1(Context context, int defaultValue, String key) {
        return getIntCustomDefault(context, defaultValue, key);
    }

    /** Reads a float setting; a scale or size multiplier of 1 unless set. */
    public static float getFloatCustomDefault(Context context, String key) {
        return prefs(context).getFloat(key, 1.0f);
    }

    /** Reads a string whose default is the string resource defaultRes. */
    public static String getString(Context context, int defaultRes, String key) {
        return prefs(context).getString(key, context.getString(defaultRes));
    }

    public static String getStringCustomDefault(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static String getStringWithCustomDefault(Context context, String key, String defaultValue) {
        return getStringCustomDefault(context, key, defaultValue);
    }

    /** Rows of the drawer grid, as the drawer grid dialog saves them. */
    public static int getDrawerGridRow(Context context) {
        // With nothing saved, the drawer grid is 5 rows by the 4 columns that getDrawerGridColumn
        // gives.
        return prefs(context).getInt("pref_drawer_grid_row_size", 5);
    }

    /** Columns of the drawer grid, as the drawer grid dialog saves them. */
    public static int getDrawerGridColumn(Context context) {
        return prefs(context).getInt("pref_drawer_grid_cloumn_size", 4);
    }

    /** Stores the dock background shape by index; -1 brings back the default shape. */
    public static void setDockShape(Context context, int shape) {
        // Any negative shape, not only -1, removes the key, so readers of ui_dock_background_shape
        // fall back on their own default.
        if (shape < 0) {
            prefs(context).edit().remove("ui_dock_background_shape").apply();
        } else {
            putInt(context, shape, "ui_dock_background_shape");
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, int value, String key) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
