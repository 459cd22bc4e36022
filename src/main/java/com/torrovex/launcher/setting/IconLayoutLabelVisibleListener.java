/*
 * Reacts to the label visibility toggle. It saves the new state under the key given at
 * construction and shows or hides the label on every preview. It then sets the enabled state of
 * the shadow checkbox, single line checkbox, color swatch and size seek bar to match.
 */
package com.torrovex.launcher.setting;

import com.torrovex.launcher.BubbleTextView;

import java.util.Iterator;

import unnamed.ToggleListener;

/**
 * Saves label visibility, applies it to all previews and enables or disables the other label
 * controls to match.
 */
final class IconLayoutLabelVisibleListener implements ToggleListener {
    final IconLayoutActivity activity;
    final String labelVisibleKey;

    public IconLayoutLabelVisibleListener(IconLayoutActivity activity, String labelVisibleKey) {
        this.activity = activity;
        this.labelVisibleKey = labelVisibleKey;
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        // Saved before the previews change; nothing here reads it back.
        LauncherPrefs.putBoolean(com.torrovex.launcher.setting.IconLayoutActivity.getActivityContext(this.activity), this.labelVisibleKey, checked);
        Iterator it = com.torrovex.launcher.setting.IconLayoutActivity.getIcons(this.activity).iterator();
        while (it.hasNext()) {
            ((BubbleTextView) it.next()).setTextVisibility(checked);
        }
        // With labels hidden the four label controls are disabled, and turning labels back on
        // enables them again in one step.
        com.torrovex.launcher.setting.IconLayoutActivity.getLabelShadowCheckBox(this.activity).setEnabled(checked);
        com.torrovex.launcher.setting.IconLayoutActivity.getLabelSingleLineCheckBox(this.activity).setEnabled(checked);
        com.torrovex.launcher.setting.IconLayoutActivity.getLabelColorSwatch(this.activity).setEnabled(checked);
        com.torrovex.launcher.setting.IconLayoutActivity.getLabelSizeSeekBar(this.activity).setEnabled(checked);
    }
}
