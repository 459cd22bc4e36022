/*
 * Gives every caller the same private SharedPreferences file by name; the class cannot be
 * instantiated and exposes only this lookup.
 */
package com.welrovan.auto.wallpaper.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The auto wallpaper's settings: which screens it changes, how often, and the artwork last applied.
 */
public final class Prefs {
    private Prefs() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("auto_wallpaper_prefs", Context.MODE_PRIVATE);
    }
}
