/*
 * Serves two seek bars, told apart by type: 0 for the corner radius and any other value for the
 * stroke width. Nothing happens while the thumb moves. On release, the corner bar writes a rounded
 * square path and switches the icon shape to the custom one, while the stroke bar stores the
 * width. Both then update their percent label and redraw the previews.
 */
package com.torrovex.launcher.setting;

import android.widget.SeekBar;

import java.util.Locale;

import unnamed.Checks;
import unnamed.SharedPrefsManager;

/**
 * One listener class shared by the corner radius and stroke width seek bars; both save and redraw
 * only when the drag ends.
 */
final class IconLayoutShapeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    // 0: corner radius seek bar, otherwise: stroke width seek bar
    public final int type;
    final IconLayoutActivity activity;

    public IconLayoutShapeSeekBarListener(IconLayoutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private final void onProgressChanged$com$oreo$launcher$setting$IconLayoutActivity$10(SeekBar seek, int progress, boolean changed) {
    }

    private final void onProgressChanged$com$oreo$launcher$setting$IconLayoutActivity$12(SeekBar seek, int progress, boolean changed) {
    }

    private final void onStartTrackingTouch$com$oreo$launcher$setting$IconLayoutActivity$10(SeekBar seek) {
    }

    private final void onStartTrackingTouch$com$oreo$launcher$setting$IconLayoutActivity$12(SeekBar seek) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        // Both cases return at once, so the saved values and the previews change only when the
        // drag ends.
        switch (type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        IconLayoutActivity iconLayoutActivity;
        switch (type) {
            case 0:
                iconLayoutActivity = this.activity;
                // The label shows the raw progress as a percent.
                int ratioDp = seekBar.getProgress();
                IconLayoutActivity.getBinding(iconLayoutActivity).iconLayoutMain.roundSize.setText(ratioDp + " %");
                // Progress 0..100 maps to a radius of 0..50 in the 100 unit box; 100 gives radius
                // 50, a circle, and 40 gives radius 20 with straight edges from 20 to 80.
                float ratio = (ratioDp / 100f) * 50;
                // small is where each straight edge ends. The path is formatted with Locale.US so
                // decimals always use a dot, as the path syntax needs, and values are rounded to
                // one decimal. Each corner is an arc of radius ratio with sweep flag 1, drawn
                // clockwise from the top edge, and progress 0 gives ratio 0 and a plain square.
                float small = 100 - ratio;
                // rounded square in a 100x100 box with corner radius "ratio"
                String iconPath = String.format(Locale.US, "M%.1f,0 H%.1f A%.1f,%.1f 0 0 1 100,%.1f V%.1f A%.1f,%.1f 0 0 1 %.1f,100 H%.1f A%.1f,%.1f 0 0 1 0,%.1f V%.1f A%.1f,%.1f 0 0 1 %.1f,0 Z",
                        ratio, small, ratio, ratio, ratio, small, ratio, ratio, small, ratio, ratio, ratio, small, ratio, ratio, ratio, ratio);

                // Moving the corner slider always switches the shape to the custom path.
                Checks.setIconShape(iconLayoutActivity, "customize");
                // Stored under icon_custom_path in the preference file getPrefName names, after
                // the shape switch, so the redraw below sees both.
                SharedPrefsManager.get(iconLayoutActivity).putString(SharedPrefsManager.getPrefName(iconLayoutActivity), "icon_custom_path", iconPath);
                IconLayoutActivity.refreshIconPreviews(iconLayoutActivity);

                return;
            default:
                iconLayoutActivity = this.activity;
                int progress = seekBar.getProgress();
                IconLayoutActivity.getBinding(iconLayoutActivity).iconLayoutMain.strokeSize.setText(progress + "%");
                // Progress 100 stores width 1.0, matching the default read in onCreate.
                float thickness = progress * .01f;
                // Progress 50 stores 0.5, half the default width.
                SharedPrefsManager.get(iconLayoutActivity).putFloat(SharedPrefsManager.getPrefName(iconLayoutActivity), "icon_stroke_width", thickness);
                IconLayoutActivity.refreshIconPreviews(iconLayoutActivity);

                return;
        }
    }

}
