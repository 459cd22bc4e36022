/*
 * Applies the color picked in the stroke color dialog opened by
 * IconLayoutStrokeColorOrFinishListener. It updates the swatch, stores the color on the activity
 * and in preferences under icon_stroke_color, then redraws the previews. Returning true lets the
 * preference accept the value.
 */
package com.torrovex.launcher.setting;

import android.preference.Preference;

import unnamed.SharedPrefsManager;

/**
 * Applies a picked stroke color: updates the swatch, field and preferences, then redraws.
 */
final class IconLayoutStrokeColorChangeListener implements Preference.OnPreferenceChangeListener {
    final IconLayoutStrokeColorOrFinishListener listener;

    public IconLayoutStrokeColorChangeListener(IconLayoutStrokeColorOrFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int v = (int) newValue;
        // Only type 0 listeners create this class, and for type 0 the listener's activity is an
        // IconLayoutActivity, so this cast holds.
        com.torrovex.launcher.setting.IconLayoutActivity iconActivity = (com.torrovex.launcher.setting.IconLayoutActivity) this.listener.activity;
        com.torrovex.launcher.setting.IconLayoutActivity.getBinding(iconActivity).iconLayoutMain.strokeColor.setColor(v);
        // The activity field is set before the redraw, since the redraw task reads the stroke
        // color through getStrokeColor.
        com.torrovex.launcher.setting.IconLayoutActivity.setStrokeColor(iconActivity, v);
        int strokeColor = com.torrovex.launcher.setting.IconLayoutActivity.getStrokeColor(iconActivity);
        // Saves the value read back from the activity, so the preferences and the field agree.
        SharedPrefsManager.get(iconActivity).putInt(strokeColor, SharedPrefsManager.getPrefName(iconActivity), "icon_stroke_color");
        com.torrovex.launcher.setting.IconLayoutActivity.refreshIconPreviews(iconActivity);
        return true;
    }
}
