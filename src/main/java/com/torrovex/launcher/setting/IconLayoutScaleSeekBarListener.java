package com.torrovex.launcher.setting;

import android.widget.SeekBar;

import com.torrovex.launcher.BubbleTextView;

import java.util.Iterator;

/**
 * Saves and applies icon scale on every progress change, not only when the drag ends.
 */
final class IconLayoutScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final IconLayoutActivity this$0;
    final String $iconScaleKey;

    public IconLayoutScaleSeekBarListener(IconLayoutActivity activity, String iconScaleKey) {
        this.this$0 = activity;
        this.$iconScaleKey = iconScaleKey;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        com.torrovex.launcher.setting.IconLayoutActivity.getIconSizeTextView(this.this$0).setText((progress + 80) + " %");
        // Progress 20 gives a scale of 1.00, the inverse of the mapping in onCreate.
        float scale = (float) ((progress + 80) * 0.01);
        LauncherPrefs.putFloat(com.torrovex.launcher.setting.IconLayoutActivity.getActivityContext(this.this$0), this.$iconScaleKey, scale);
        Iterator it = com.torrovex.launcher.setting.IconLayoutActivity.getIcons(this.this$0).iterator();
        while (it.hasNext()) {
            ((BubbleTextView) it.next()).updateIconScale(scale);
        }
    }
}
