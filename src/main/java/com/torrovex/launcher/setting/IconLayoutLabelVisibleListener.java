package com.torrovex.launcher.setting;

import com.torrovex.launcher.BubbleTextView;

import java.util.Iterator;

import unnamed.ToggleListener;

/**
 * Saves label visibility, applies it to all previews and enables or disables the other label
 * controls to match.
 */
final class IconLayoutLabelVisibleListener implements ToggleListener {
    final IconLayoutActivity this$0;
    final String $labelVisibleKey;

    public IconLayoutLabelVisibleListener(IconLayoutActivity activity, String labelVisibleKey) {
        this.this$0 = activity;
        this.$labelVisibleKey = labelVisibleKey;
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        LauncherPrefs.putBoolean(com.torrovex.launcher.setting.IconLayoutActivity.getActivityContext(this.this$0), this.$labelVisibleKey, checked);
        Iterator it = com.torrovex.launcher.setting.IconLayoutActivity.getIcons(this.this$0).iterator();
        while (it.hasNext()) {
            ((BubbleTextView) it.next()).setTextVisibility(checked);
        }
        com.torrovex.launcher.setting.IconLayoutActivity.getLabelShadowCheckBox(this.this$0).setEnabled(checked);
        com.torrovex.launcher.setting.IconLayoutActivity.getLabelSingleLineCheckBox(this.this$0).setEnabled(checked);
        com.torrovex.launcher.setting.IconLayoutActivity.getLabelColorSwatch(this.this$0).setEnabled(checked);
        com.torrovex.launcher.setting.IconLayoutActivity.getLabelSizeSeekBar(this.this$0).setEnabled(checked);
    }
}
