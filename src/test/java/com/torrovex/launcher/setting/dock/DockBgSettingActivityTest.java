/*
 * Checks DockBgSettingActivity in two ways. Its controls change the preview drawable at once,
 * while the chosen shape, transparency and enable flag reach LauncherPrefs once the activity is
 * paused and stopped. Stored values are read with defaults that differ from the expected ones, so
 * a missing write fails the assertion.
 */
package com.torrovex.launcher.setting.dock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DockBgSettingActivityTest {

    @Test
    public void chosenShapeAndTransparencyAreShownAndStored() {
        ActivityController<DockBgSettingActivity> controller =
                Robolectric.buildActivity(DockBgSettingActivity.class).setup();
        DockBgSettingActivity activity = controller.get();

        // The round shape button is later expected to be stored as shape 3.
        activity.findViewById(R.id.shape_round).performClick();
        ((SeekBar) activity.findViewById(R.id.dock_alpha_seekBar)).setProgress(40);
        // 40% transparency leaves the preview at (100 - 40)% of full alpha
        assertEquals(153, DockBgSettingActivity.getDockDrawable(activity).getAlpha());

        // Only after pause and stop does the test read the stored values, since that is when it
        // expects them written.
        controller.pause().stop();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(3, LauncherPrefs.getIntCustomDefault(context, 0, "ui_dock_background_shape"));
        assertEquals(40, LauncherPrefs.getIntCustomDefault(context, 0, "ui_dock_background_alpha"));
    }

    @Test
    public void turningTheBackgroundOffHidesThePreviewAndIsStored() {
        ActivityController<DockBgSettingActivity> controller =
                Robolectric.buildActivity(DockBgSettingActivity.class).setup();
        DockBgSettingActivity activity = controller.get();

        ((SwitchCompat) activity.findViewById(R.id.dock_bg_enable)).setChecked(false);
        // Switching the background off drops the preview alpha to 0 and disables the transparency
        // bar.
        assertEquals(0, DockBgSettingActivity.getDockDrawable(activity).getAlpha());
        assertFalse(activity.findViewById(R.id.dock_alpha_seekBar).isEnabled());

        controller.pause().stop();
        assertFalse(LauncherPrefs.getBooleanCustomDefault(RuntimeEnvironment.getApplication(),
                "ui_dock_background_enable", true));
    }
}
