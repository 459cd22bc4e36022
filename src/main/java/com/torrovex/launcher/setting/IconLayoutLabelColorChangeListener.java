/*
 * Reacts to a color picked in the label color dialog. The new int is saved under the key given at
 * construction, shown on the swatch and applied to every preview label, and returning true lets
 * the preference accept the value. The key also decides whether the desktop auto-fit theme is
 * switched off.
 */
package com.torrovex.launcher.setting;

import android.preference.Preference;
import android.text.TextUtils;

import com.torrovex.launcher.BubbleTextView;

import java.util.Iterator;

/**
 * Stores the picked label color and applies it to the swatch and previews.
 */
final class IconLayoutLabelColorChangeListener implements Preference.OnPreferenceChangeListener {
    final IconLayoutActivity activity;
    final String labelColorKey;

    public IconLayoutLabelColorChangeListener(IconLayoutActivity activity, String labelColorKey) {
        this.activity = activity;
        this.labelColorKey = labelColorKey;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue must be a boxed Integer; any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int v = (int) newValue;
        LauncherPrefs.putInt(this.activity, v, this.labelColorKey);
        IconLayoutActivity.getLabelColorSwatch(this.activity).setColor(v);
        // A manual desktop label color turns off the auto-fit-to-wallpaper desktop theme so the
        // chosen color is kept.
        if (TextUtils.equals(this.labelColorKey, "ui_desktop_text_color_dark")) {
            LauncherPrefs.putBoolean(this.activity, "pref_theme_desktop_auto_fit_wallpaper", false);
        }

        // The raw iterator's elements are cast to BubbleTextView, so getIcons must hold only those
        // views.
        Iterator it = IconLayoutActivity.getIcons(this.activity).iterator();
        while (it.hasNext()) {
            ((BubbleTextView) it.next()).setTextColor(v);
        }

        return true;
    }
}
