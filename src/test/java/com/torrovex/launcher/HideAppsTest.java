/*
 * Robolectric tests of hiding apps in the launcher. With the desktop double-tap preference set to
 * "1", the gesture opens HideAppsShowActivity, whose edit button starts the app picker, and the
 * picker's answer becomes the hidden set kept in a preference. The drawer, the home screen and a
 * freshly built launcher must all leave the hidden apps out. Each test installs two fake apps
 * first and runs the model's worker looper and the main looper by hand, so loading has finished
 * before any check. One test puts a pattern lock in front of the hidden list.
 */
package com.torrovex.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.locker.UnlockPatternActivity;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;
import com.welrovan.oreo.TestApps;
import com.welrovan.select.activities.SelectAppsActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HideAppsTest {

    @Test
    public void pickedAppsLeaveTheDrawerAndComeBack() {
        Launcher launcher = launcherWithApps().get();
        LauncherPrefs.putString(launcher, "pref_gesture_desktop_double_tap", "1");
        gesture(launcher);
        Intent show = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(HideAppsShowActivity.class.getName(), show.getComponent().getClassName());
        HideAppsShowActivity hidden = Robolectric.buildActivity(HideAppsShowActivity.class, show).setup().get();
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.hide_no_app_tip_title).getVisibility());

        pick(hidden, "com.example.alpha");
        // The hidden set is stored as package names, each followed by a semicolon.
        assertEquals("com.example.alpha;", UserFonts.getHideAppsPkg(hidden));
        assertEquals(1, HideAppsShowActivity.getHideAppsView(hidden).mShowApps.size());
        assertEquals(View.INVISIBLE, hidden.findViewById(R.id.hide_no_app_tip_title).getVisibility());
        // showAppsView rebuilds the drawer list, so the packages read next reflect the stored set.
        launcher.showAppsView(false, true);
        assertEquals(listOf("com.example.beta", "com.welrovan.oreo"), drawerPackages(launcher));

        // Picking nothing empties the set, so the empty tip shows again and alpha comes back to
        // the drawer.
        pick(hidden);
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.hide_no_app_tip_title).getVisibility());
        launcher.showAppsView(false, true);
        assertEquals(listOf("com.example.alpha", "com.example.beta", "com.welrovan.oreo"), drawerPackages(launcher));
    }

    @Test
    public void hiddenAppsStayOffTheHomeScreenWhichShowsAgainAndAfterARestart() {
        ActivityController<Launcher> controller = launcherWithApps();
        Launcher launcher = controller.get();
        LauncherPrefs.putString(launcher, "pref_gesture_desktop_double_tap", "1");
        gesture(launcher);
        // The launcher is paused and stopped while the hidden list is open, so the restart below
        // goes through the resume path.
        controller.pause().stop();
        HideAppsShowActivity hidden = Robolectric.buildActivity(HideAppsShowActivity.class,
                Shadows.shadowOf(launcher).getNextStartedActivity()).setup().get();
        pick(hidden, "com.example.alpha", "com.example.beta");
        hidden.finish();
        controller.restart().start().resume();
        idle();
        assertEquals(View.VISIBLE, launcher.getDragLayer().getVisibility());
        assertNull(LauncherTest.find(launcher.mWorkspace, "Alpha"));

        // A second launcher built from scratch shows that the hidden set outlives one instance.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        assertNull(LauncherTest.find(launcher.mWorkspace, "Alpha"));
        assertNull(LauncherTest.find(launcher.mWorkspace, "Beta"));
        assertNotNull(LauncherTest.find(launcher.mWorkspace, "Icon Studio"));
    }

    @Test
    public void theFirstLayoutLeavesTheHiddenAppsOut() {
        // The preference is written before the launcher exists, so the first load must already
        // skip alpha.
        LauncherPrefs.putString(org.robolectric.RuntimeEnvironment.getApplication(), "pref_hide_apps", "com.example.alpha;");
        Launcher launcher = launcherWithApps().get();
        assertNull(LauncherTest.find(launcher.mWorkspace, "Alpha"));
        assertNotNull(LauncherTest.find(launcher.mWorkspace, "Beta"));
    }

    @Test
    public void anEditedDrawerAppLeavesTheHiddenAppsOut() {
        Launcher launcher = launcherWithApps().get();
        LauncherPrefs.putString(launcher, "pref_hide_apps", "com.example.alpha;");
        launcher.showAppsView(false, true);
        // Giving beta a new icon and label rebuilds its drawer entry; this path must also leave
        // alpha out.
        launcher.resetComponentNameAppInfo(new ComponentName("com.example.beta", "com.example.beta.MainActivity"),
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888), "Beta Two");
        assertEquals(listOf("com.example.beta", "com.welrovan.oreo"), drawerPackages(launcher));
    }

    @Test
    public void withAPatternTheHiddenAppsOpenOnlyOnceItIsDrawn() {
        Launcher launcher = launcherWithApps().get();
        LauncherPrefs.putString(launcher, "pref_gesture_desktop_double_tap", "1");
        LauncherPrefs.putBoolean(launcher, "pref_common_lock_hidden_app", true);
        LauncherPrefs.putString(launcher, "pref_common_change_unlock_pattern", "0125");
        gesture(launcher);
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(UnlockPatternActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(1101, asked.requestCode);
        // Drains one more started activity, so the null check below sees only starts caused by the
        // results.
        Shadows.shadowOf(launcher).getNextStartedActivity();

        // A cancelled pattern result starts nothing; only RESULT_OK opens the hidden list.
        Shadows.shadowOf(launcher).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, Shadows.shadowOf(launcher).getNextStartedActivity());
        Shadows.shadowOf(launcher).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(HideAppsShowActivity.class.getName(),
                Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** The edit button opens the picker with the hidden apps picked; its answer is the new hidden set. */
    private static void pick(HideAppsShowActivity hidden, String... packages) {
        hidden.findViewById(R.id.hide_app_edit_button).performClick();
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(hidden).getNextStartedActivityForResult();
        assertEquals(SelectAppsActivity.class.getName(), opened.intent.getComponent().getClassName());
        ArrayList<ComponentName> chosen = new ArrayList<>();
        for (String p : packages) {
            // Each component is built as the package name plus ".MainActivity".
            chosen.add(new ComponentName(p, p + ".MainActivity"));
        }
        // The picker's answer is an ArrayList of the chosen components under "extra_selected".
        Shadows.shadowOf(hidden).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_selected", chosen));
    }

    private static ActivityController<Launcher> launcherWithApps() {
        // Apps are installed before the launcher is built, so its first load sees them.
        TestApps.install("com.example.alpha", "Alpha");
        TestApps.install("com.example.beta", "Beta");
        ActivityController<Launcher> launcher = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        return launcher;
    }

    /** The desktop double tap, past the gestures' 800 ms guard (its last time kept across tests). */
    private static void gesture(Launcher launcher) {
        // Clearing lastTriggerTime and moving the clock on by a second lets the guard pass even
        // when an earlier test has just fired a gesture.
        ReflectionHelpers.setStaticField(UserFonts.class, "lastTriggerTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        UserFonts.startGestureAction(7, launcher);
        ShadowLooper.idleMainLooper();
    }

    private static ArrayList<String> drawerPackages(Launcher launcher) {
        ArrayList<String> packages = new ArrayList<>();
        for (AppInfo app : launcher.getAppsView().getApps()) {
            packages.add(app.componentName.getPackageName());
        }
        // Sorted, so the comparisons do not depend on the order of the drawer.
        java.util.Collections.sort(packages);
        return packages;
    }

    private static ArrayList<String> listOf(String... values) {
        return new ArrayList<>(java.util.Arrays.asList(values));
    }

    private static void idle() {
        // The worker looper runs first, so the main-thread work it posts is drained by the second
        // call.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
