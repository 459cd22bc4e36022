/*
 * Turns seek bar progress into a label size multiplier, saves it under the key given at
 * construction and resizes every preview label right away. The pixel size comes from the
 * activity's device profile: the desktop icon text size when the layout type is 1, and the all
 * apps text size otherwise. Starting and stopping tracking do nothing.
 */
package com.torrovex.launcher.setting;

import android.util.TypedValue;
import android.widget.SeekBar;

import com.torrovex.launcher.BubbleTextView;

import java.util.Iterator;

/**
 * Saves the label size multiplier and resizes preview labels on each progress change.
 */
final class IconLayoutLabelSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final IconLayoutActivity activity;
    final String labelSizeKey;

    public IconLayoutLabelSizeSeekBarListener(IconLayoutActivity activity, String labelSizeKey) {
        this.activity = activity;
        this.labelSizeKey = labelSizeKey;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        // Progress 2 gives multiplier 1.0, inverting the mapping in onCreate.
        float textSize = (progress + 8) * 0.1F;
        // The multiplier is saved before it is turned into pixels.
        LauncherPrefs.putFloat(com.torrovex.launcher.setting.IconLayoutActivity.getActivityContext(this.activity), this.labelSizeKey, textSize);
        // The saved value stays the multiplier; only the local value becomes pixels, from the
        // desktop or drawer profile size.
        textSize = (float) (com.torrovex.launcher.setting.IconLayoutActivity.getLayoutType(this.activity) == 1
                ? com.torrovex.launcher.setting.IconLayoutActivity.getDeviceProfile2(this.activity).iconTextSizePx
                : com.torrovex.launcher.setting.IconLayoutActivity.getDeviceProfile2(this.activity).allAppsIconTextSizePx) * textSize;
        // Progress 5 gives 1.3, and a profile size of 40 px then gives 52 px labels;
        // COMPLEX_UNIT_PX applies that size with no further density scaling.
        Iterator it = com.torrovex.launcher.setting.IconLayoutActivity.getIcons(this.activity).iterator();
        while (it.hasNext()) {
            ((BubbleTextView) it.next()).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
