/*
 * Checks that the desktop settings reach a running Launcher. The launcher is paused while a
 * setting changes and resumed to apply it. The grid is set through the desktop preference
 * fragment, reached the way SettingsActivity navigates. The icon size is set in
 * IconLayoutActivity, opened with the intent the preference carries. That page resets the icon
 * cache on another thread and raises Launcher.mNeedRestart. The next launcher resume then kills
 * the process, and a freshly built Launcher draws icons at the new scale. The second test opens
 * the desktop layout with no launcher built at all.
 */
package com.torrovex.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherModel;
import com.welrovan.oreo.R;
import com.welrovan.oreo.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IconLayoutActivityTest {

    /** Desktop settings: the chosen grid applies when the launcher shows again; the icon layout, opened as the settings open it, stores the chosen icon size, and the launcher, started again, draws its icons at that size. */
    @Test
    public void gridAndIconSizeChosenThereAreStoredAndTheLauncherAppliesThem() throws InterruptedException {
        TestApps.install("com.example.alpha", "Alpha");
        ActivityController<Launcher> launcher = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        // Pausing here lets the later resume pick up the preferences changed in between.
        launcher.pause();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment top = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        // Navigates as a click on the desktop entry would. The sub-page replaces the top fragment
        // under the same tag once pending transactions run.
        settings.onPreferenceStartFragment(top, top.findPreference("pref_desktop"));
        settings.getFragmentManager().executePendingTransactions();
        PreferenceFragment desktop = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        // The grid, chosen in the list beside the icon layout entry, applies when the launcher shows again.
        ((ListPreference) desktop.findPreference("ui_desktop_grid_layout")).setValue("5x5");
        launcher.resume();
        // Two rounds are needed because work posted while draining the first round only runs in
        // the second.
        idle();
        idle();
        assertEquals(5, ((CellLayout) launcher.get().mWorkspace.getChildAt(0)).getCountX());
        // Width taken at the 5x5 grid, so the later comparison isolates the scale change.
        int before = find(launcher.get().mWorkspace, "Alpha").getIcon().getBounds().width();
        launcher.pause();

        Intent intent = desktop.findPreference("pref_desktop_icon_layout").getIntent();
        ActivityController<IconLayoutActivity> layout = Robolectric.buildActivity(IconLayoutActivity.class, intent).setup();

        ((SeekBar) layout.get().findViewById(R.id.scale_seekbar)).setProgress(40);
        // Progress 40 is expected to read as 120 % and to store a scale of 1.2.
        assertEquals("120 %", ((TextView) layout.get().findViewById(R.id.scale_textview)).getText().toString());
        assertEquals(1.2f, LauncherPrefs.getFloatCustomDefault(settings, "ui_desktop_icon_scale"), 0.001f);
        // The page's icon previews reset the icon cache (on their own thread): the launcher must start again.
        for (int i = 0; i < 200 && !Launcher.mNeedRestart; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        layout.pause().stop().destroy();

        // With the restart flag raised, resuming the launcher must kill its own process.
        launcher.resume();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        launcher.pause().stop().destroy();
        // The system starts the home screen again: its icons take the chosen size.
        launcher = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        int after = find(launcher.get().mWorkspace, "Alpha").getIcon().getBounds().width();
        // A tolerance of 1 allows for rounding: a 48-pixel icon becomes round(57.6) = 58, and 57
        // to 59 passes.
        assertEquals(Math.round(before * 1.2f), after, 1);
    }

    /** The desktop icon layout opened before the launcher has loaded any app still offers the icon shapes. */
    @Test
    public void desktopIconLayoutOpensWithNoAppsLoaded() {
        // No Launcher is built in this test, so no apps have been loaded when the layout opens.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), IconLayoutActivity.class)
                .putExtra("AppearanceType", "desktop");
        IconLayoutActivity layout = Robolectric.buildActivity(IconLayoutActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, layout.findViewById(R.id.icon_shape).getVisibility());
    }

    private static BubbleTextView find(ViewGroup group, String text) {
        // Depth-first search that returns the first BubbleTextView whose text equals the label. It
        // returns null if none does. contentEquals compares the CharSequence without first turning
        // it into a String.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BubbleTextView && text.contentEquals(((TextView) child).getText())) {
                return (BubbleTextView) child;
            }
            if (child instanceof ViewGroup) {
                BubbleTextView found = find((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
