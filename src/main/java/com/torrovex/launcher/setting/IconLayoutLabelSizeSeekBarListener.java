package com.torrovex.launcher.setting;

import android.util.TypedValue;
import android.widget.SeekBar;

import com.torrovex.launcher.BubbleTextView;

import java.util.Iterator;

/**
 * Saves the label size multiplier and resizes preview labels on each progress change.
 */
final class IconLayoutLabelSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final IconLayoutActivity this$0;
    final String $labelSizeKey;

    public IconLayoutLabelSizeSeekBarListener(IconLayoutActivity activity, String labelSizeKey) {
        this.this$0 = activity;
        this.$labelSizeKey = labelSizeKey;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        // Progress 2 gives multiplier 1.0, inverting the mapping in onCreate.
        float textSize = (progress + 8) * 0.1F;
        LauncherPrefs.putFloat(com.torrovex.launcher.setting.IconLayoutActivity.getActivityContext(this.this$0), this.$labelSizeKey, textSize);
        // The saved value stays the multiplier; only the local value becomes pixels, from the
        // desktop or drawer profile size.
        textSize = (float) (com.torrovex.launcher.setting.IconLayoutActivity.getLayoutType(this.this$0) == 1
                ? com.torrovex.launcher.setting.IconLayoutActivity.getDeviceProfile2(this.this$0).iconTextSizePx
                : com.torrovex.launcher.setting.IconLayoutActivity.getDeviceProfile2(this.this$0).allAppsIconTextSizePx) * textSize;
        Iterator it = com.torrovex.launcher.setting.IconLayoutActivity.getIcons(this.this$0).iterator();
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
