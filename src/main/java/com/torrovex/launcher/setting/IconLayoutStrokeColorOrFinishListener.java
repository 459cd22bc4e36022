/*
 * Click listener shared by two screens: type 0 opens a stroke color picker for IconLayoutActivity,
 * and any other type finishes SearchStyleActivity. For type 0 the picker starts from the
 * activity's current stroke color and offers hex input and an alpha slider. It reports the pick to
 * an IconLayoutStrokeColorChangeListener built around this listener.
 */
package com.torrovex.launcher.setting;

import android.view.View;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.torrovex.launcher.BaseActivity;

/**
 * Shared click listener; the type decides which activity the BaseActivity is cast to, so a
 * mismatch throws ClassCastException.
 */
final class IconLayoutStrokeColorOrFinishListener implements View.OnClickListener {
    // 0: stroke color picker of IconLayoutActivity, otherwise: close SearchStyleActivity
    public final int type;
    final BaseActivity activity;

    public IconLayoutStrokeColorOrFinishListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity baseActivity;
        switch (type) {
            case 0:
                baseActivity = this.activity;
                // Type 0 requires the activity to be an IconLayoutActivity.
                com.torrovex.launcher.setting.IconLayoutActivity activity = (com.torrovex.launcher.setting.IconLayoutActivity) baseActivity;
                ColorPickerPreference pref = new ColorPickerPreference(activity);
                // The picker's key is only a preference identity; the result is saved by the
                // change listener, not under this key.
                pref.setKey("ui_dock_background_color");
                pref.hexValueEnabled = true;
                pref.alphaSliderEnabled = true;
                // Seeds the dialog with the stroke color the activity holds, not a value read from
                // preferences.
                pref.setColor(com.torrovex.launcher.setting.IconLayoutActivity.getStrokeColor(activity));
                pref.showDialog();
                // Passing this lets the change listener reach the activity through this listener's
                // field.
                pref.setOnPreferenceChangeListener(new IconLayoutStrokeColorChangeListener(this));
                return;
            default:
                // Any type other than 0 requires a SearchStyleActivity; otherwise the cast throws.
                baseActivity = this.activity;
                ((com.torrovex.launcher.setting.SearchStyleActivity) baseActivity).finish();
                return;
        }
    }
}
