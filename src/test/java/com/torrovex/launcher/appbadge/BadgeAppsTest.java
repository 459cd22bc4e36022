/*
 * Tests the screen that chooses which apps show a badge. It loads one app, marks it in the badge
 * pref and opens the activity. It then lays out the list by hand so its rows exist, toggles the
 * app's row off and on while checking the pref, adds a second app through the pref and checks that
 * the list grows on resume. Finally it taps the last row, which without a purchase opens the prime
 * screen. The pref holds package names, each ending in ';'.
 */
package com.torrovex.launcher.appbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;
import com.welrovan.oreo.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BadgeAppsTest {

    @Test
    public void aBadgeAppsSwitchTurnsItsBadgeOffAndOn() {
        TestApps.install("com.example.alpha", "Alpha");
        // The model is loaded without a launcher activity, and the worker and main loopers are
        // drained before the pref is written and the screen built.
        LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getModel().startLoader();
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        LauncherPrefs.putString(RuntimeEnvironment.getApplication(), "pref_show_badge_app", "com.example.alpha;");

        ActivityController<DefaultBadgeAppsActivity> controller = Robolectric.buildActivity(DefaultBadgeAppsActivity.class).setup();
        DefaultBadgeAppsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.default_badge_apps_list);
        // measure(0, 0) measures with an unspecified size. Measuring and laying out the list
        // creates the view holders that are looked up below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // With one picked app there are two rows. The extra row is the one tapped at the end as
        // "more apps", at position 2 once there are two apps.
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Alpha", ((TextView) row.itemView.findViewById(R.id.badge_app_title)).getText().toString());
        CompoundButton toggle = row.itemView.findViewById(R.id.badge_app_switch);
        assertTrue(toggle.isChecked());

        row.itemView.performClick();
        assertFalse(toggle.isChecked());
        // The default "x" shows the pref was written as an empty string, not removed.
        assertEquals("", LauncherPrefs.getStringCustomDefault(activity, "pref_show_badge_app", "x"));
        // laid out again while off, its row stays in place to be turned back on
        list.requestLayout();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The list still has two children.
        assertEquals(2, list.getChildCount());
        row.itemView.performClick();
        assertEquals("com.example.alpha;", LauncherPrefs.getStringCustomDefault(activity, "pref_show_badge_app", ""));

        // an app picked on the more-apps screen shows when the list comes back
        TestApps.install("com.example.beta", "Beta");
        LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getModel().startLoader();
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        // Writes the pref as if the more-apps screen had picked Beta.
        LauncherPrefs.putString(activity, "pref_show_badge_app", "com.example.alpha;com.example.beta;");
        // A pause and resume makes the list read the pref again, so Beta gets a row.
        controller.pause().resume();
        assertEquals(3, list.getAdapter().getItemCount());

        // more apps is a prime feature: unpaid, it offers prime instead
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 2 is the last row, after Alpha and Beta.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.torrovex.ad.billing.PrimeActivityNew.class.getName(), started.getComponent().getClassName());
    }
}
