/*
 * Maps seek bar progress to an icon scale, shows it as a percentage, saves it under the key given
 * at construction and applies it to every preview on each change. Progress 0 shows "80 %" and
 * scale 0.80; progress 45 shows "125 %" and scale 1.25.
 */
package com.torrovex.launcher.setting;

import android.widget.SeekBar;

import com.torrovex.launcher.BubbleTextView;

import java.util.Iterator;

/**
 * Saves and applies icon scale on every progress change, not only when the drag ends.
 */
final class IconLayoutScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final IconLayoutActivity activity;
    final String iconScaleKey;

    public IconLayoutScaleSeekBarListener(IconLayoutActivity activity, String iconScaleKey) {
        this.activity = activity;
        this.iconScaleKey = iconScaleKey;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label and the scale use the same +80 offset, so the shown percent matches the scale.
        com.torrovex.launcher.setting.IconLayoutActivity.getIconSizeTextView(this.activity).setText((progress + 80) + " %");
        // Progress 20 gives a scale of 1.00, the inverse of the mapping in onCreate.
        float scale = (float) ((progress + 80) * 0.01);
        // fromUser is ignored, so a progress set from code is also saved.
        LauncherPrefs.putFloat(com.torrovex.launcher.setting.IconLayoutActivity.getActivityContext(this.activity), this.iconScaleKey, scale);
        Iterator it = com.torrovex.launcher.setting.IconLayoutActivity.getIcons(this.activity).iterator();
        while (it.hasNext()) {
            ((BubbleTextView) it.next()).updateIconScale(scale);
        }
    }
}
