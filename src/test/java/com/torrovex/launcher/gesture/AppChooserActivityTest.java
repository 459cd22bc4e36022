/*
 * Checks that AppChooserActivity, opened for a swipe gesture, lists the launcher's apps minus the
 * hidden ones, stores the picked app in that gesture's prefs and then finishes. install registers
 * a package with one MAIN/LAUNCHER activity, so it shows up in the launcher's app list. A launcher
 * is built and its loopers drained before the chooser starts, so the model's load is done when the
 * chooser builds its list.
 */
package com.torrovex.launcher.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppChooserActivityTest {

    /**
     * Registers both the package and an activity named packageName + ".MainActivity", giving each
     * the same label. The MAIN/LAUNCHER filter is what makes the activity show up as a launchable
     * app.
     */
    private static void install(String packageName, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * Reads the titles in adapter order; every item is expected to be an AppInfo.
     */
    private static List<String> titles(ListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((AppInfo) adapter.getItem(i)).title.toString());
        }
        return titles;
    }

    /** The gesture page's chooser lists the apps (hidden ones left out) and stores the pick. */
    @Test
    public void chosenAppIsStoredForTheGestureAndHiddenAppsAreNotListed() {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        Context context = RuntimeEnvironment.getApplication();
        // The hidden list holds package names, each followed by ';'.
        LauncherPrefs.putString(context, "pref_hide_apps", "com.example.beta;");
        Robolectric.buildActivity(Launcher.class).setup();
        // Main, then worker, then main again: the worker's load is posted back to the main looper,
        // which must run once more.
        ShadowLooper.idleMainLooper();
        shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent(context, AppChooserActivity.class)
                .putExtra("fling_gesture", 0).putExtra("preference_key", "pref_gesture_swipe_up");
        AppChooserActivity chooser = Robolectric.buildActivity(AppChooserActivity.class, intent).setup().get();
        ListView apps = chooser.findViewById(R.id.apps_list);
        List<String> listed = titles(apps.getAdapter());
        assertTrue(listed.contains("Alpha"));
        assertTrue(!listed.contains("Beta"));

        int alpha = listed.indexOf("Alpha");
        // Passing a null view still runs the list's item-click listener with that position and id.
        apps.performItemClick(null, alpha, apps.getAdapter().getItemId(alpha));

        // The pick is written to two prefs: the gesture key gets "7", and the key with "_string"
        // added gets package, class and label, each followed by ';'.
        assertEquals("7", LauncherPrefs.getStringCustomDefault(context, "pref_gesture_swipe_up", ""));
        assertEquals("com.example.alpha;com.example.alpha.MainActivity;Alpha;",
                LauncherPrefs.getStringCustomDefault(context, "pref_gesture_swipe_up_string", ""));
        assertTrue(chooser.isFinishing());
    }
}
