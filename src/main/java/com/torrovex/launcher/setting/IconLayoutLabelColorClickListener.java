/*
 * Opens a fresh color picker dialog for one label color key on every click. The picker is created,
 * given hex input and an alpha slider, seeded from preferences and shown. The change listener
 * created afterwards saves under the same key and updates the previews.
 */
package com.torrovex.launcher.setting;

import android.view.View;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.oreo.R;

/**
 * Opens a color picker prefilled with the stored label color, falling back to hotseat_bg when none
 * is stored.
 */
final class IconLayoutLabelColorClickListener implements View.OnClickListener {
    final IconLayoutActivity activity;
    final String labelColorKey;

    public IconLayoutLabelColorClickListener(IconLayoutActivity activity, String labelColorKey) {
        this.activity = activity;
        this.labelColorKey = labelColorKey;
    }

    @Override
    public final void onClick(View v) {
        IconLayoutActivity activity = this.activity;
        ColorPickerPreference pref = new ColorPickerPreference(this.activity);
        // This key does not decide where the color is saved; labelColorKey does.
        pref.setKey("ui_dock_background_color");
        pref.hexValueEnabled = true;
        pref.alphaSliderEnabled = true;
        pref.setColor(LauncherPrefs.getInt(activity, R.color.hotseat_bg, this.labelColorKey));
        pref.showDialog();
        // The listener gets the same key the starting color was read from, so a picked color is
        // saved where it will be read next time.
        pref.setOnPreferenceChangeListener(new IconLayoutLabelColorChangeListener(this.activity, this.labelColorKey));
    }
}
