/*
 * Handles a click on the single line row. It flips the checkbox, reads back the new state, saves
 * it under the key given at construction and applies it with setSingleLine to every preview label.
 */
package com.torrovex.launcher.setting;

import android.view.View;

import com.torrovex.launcher.BubbleTextView;

import java.util.Iterator;

/**
 * Toggles the checkbox itself, since the checked view does not toggle on click, then saves and
 * applies the new state.
 */
final class IconLayoutSingleLineClickListener implements View.OnClickListener {
    final IconLayoutActivity activity;
    final String labelSingleLineKey;

    public IconLayoutSingleLineClickListener(IconLayoutActivity activity, String labelSingleLineKey) {
        this.activity = activity;
        this.labelSingleLineKey = labelSingleLineKey;
    }

    @Override
    public final void onClick(View view) {
        com.torrovex.launcher.setting.IconLayoutActivity.getLabelSingleLineCheckBox(this.activity)
                .setChecked(!com.torrovex.launcher.setting.IconLayoutActivity.getLabelSingleLineCheckBox(this.activity).isChecked());
        // Read after the flip, so the value saved and applied is the state the user now sees.
        boolean checked = com.torrovex.launcher.setting.IconLayoutActivity.getLabelSingleLineCheckBox(this.activity).isChecked();
        LauncherPrefs.putBoolean(com.torrovex.launcher.setting.IconLayoutActivity.getActivityContext(this.activity), this.labelSingleLineKey, checked);
        // Every preview gets the same value, and no icon is redrawn here.
        Iterator it = com.torrovex.launcher.setting.IconLayoutActivity.getIcons(this.activity).iterator();
        while (it.hasNext()) {
            ((BubbleTextView) it.next()).setSingleLine(checked);
        }
    }
}
