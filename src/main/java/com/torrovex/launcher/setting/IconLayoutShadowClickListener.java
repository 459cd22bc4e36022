/*
 * Handles a click on the label shadow row. The checkbox is flipped by hand, its new state is saved
 * under the key given at construction, and the same state is passed to setShadow on every preview
 * label.
 */
package com.torrovex.launcher.setting;

import android.content.Context;
import android.view.View;

import com.torrovex.launcher.BubbleTextView;

import java.util.Iterator;

/**
 * Same toggle pattern as the single-line option: flip, save, then apply the checkbox state to
 * every preview.
 */
final class IconLayoutShadowClickListener implements View.OnClickListener {
    final IconLayoutActivity activity;
    final String labelShadowKey;

    public IconLayoutShadowClickListener(IconLayoutActivity activity, String labelShadowKey) {
        this.activity = activity;
        this.labelShadowKey = labelShadowKey;
    }

    @Override
    public final void onClick(View view) {
        // The flip comes before anything else, so the saved value and the previews follow the
        // state after the click.
        com.torrovex.launcher.setting.IconLayoutActivity.getLabelShadowCheckBox(this.activity).setChecked(!com.torrovex.launcher.setting.IconLayoutActivity.getLabelShadowCheckBox(this.activity).isChecked());
        Context context = com.torrovex.launcher.setting.IconLayoutActivity.getActivityContext(this.activity);
        boolean hasShadow = com.torrovex.launcher.setting.IconLayoutActivity.getLabelShadowCheckBox(this.activity).isChecked();
        LauncherPrefs.putBoolean(context, this.labelShadowKey, hasShadow);
        // Read again from the checkbox; this is the same value as hasShadow.
        boolean checked = com.torrovex.launcher.setting.IconLayoutActivity.getLabelShadowCheckBox(this.activity).isChecked();
        Iterator it = com.torrovex.launcher.setting.IconLayoutActivity.getIcons(this.activity).iterator();
        while (it.hasNext()) {
            ((BubbleTextView) it.next()).setShadow(checked);
        }
    }
}
