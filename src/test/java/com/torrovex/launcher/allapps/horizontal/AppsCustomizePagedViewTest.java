/*
 * Tests the horizontal app drawer. The first test installs one app more than a page holds, opens
 * the drawer, checks how the apps are split across pages by name and starts an app by tapping it.
 * The second test checks the comparator the AllAppsStore returns for each drawer sort-mode pref,
 * using AppInfo objects that are built directly and never installed. sorted sorts a new list each
 * time, so every sort reads the mode pref as it is at that moment.
 */
package com.torrovex.launcher.allapps.horizontal;

import com.welrovan.oreo.TestApps;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Launcher$State;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.allapps.AllAppsStore;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.util.ComponentKey;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppsCustomizePagedViewTest {

    @Test
    public void drawerOpensFromHandleWithAllAppsInPagesAndTapStartsApp() {
        Context context = RuntimeEnvironment.getApplication();
        int perPage = LauncherPrefs.getDrawerGridRow(context) * LauncherPrefs.getDrawerGridColumn(context);
        // The perPage + 1 apps are installed in reverse, from the last letter down to 'a'. The
        // page order therefore comes from sorting by name, not from install order.
        for (int i = perPage; i >= 0; i--) {
            TestApps.install("com.example.app" + (char) ('a' + i), "App " + (char) ('a' + i));
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();

        launcher.findViewById(R.id.all_apps_handle).performClick();
        assertEquals(Launcher$State.APPS, Launcher.mState);
        AppsCustomizePagedView pages = launcher.getAppsCustomizeContent();
        // The message gives the reason for two pages.
        assertEquals("one app past a full page opens a second page", 2, pages.getPageCount());
        CellLayout first = (CellLayout) pages.getPageAt(0);
        // The first page's top-left cell holds the first app by name.
        BubbleTextView icon = (BubbleTextView) first.getChildAt(0, 0);
        assertEquals("by name", "App a", icon.getText().toString());
        // The app with index perPage, one past a full page, is the first on the second page.
        assertEquals("App " + (char) ('a' + perPage),
                ((BubbleTextView) ((CellLayout) pages.getPageAt(1)).getChildAt(0, 0)).getText().toString());

        icon.performClick();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        // The tap starts that app's activity, named by its package plus ".MainActivity".
        assertEquals(new ComponentName("com.example.appa", "com.example.appa.MainActivity"), started.getComponent());

        launcher.onBackPressed();
        assertEquals(Launcher$State.WORKSPACE, Launcher.mState);
        // Back returns to the workspace and hides the view two levels up from the page view.
        assertEquals(View.GONE, ((View) pages.getParent().getParent()).getVisibility());
    }

    @Test
    public void sortModesOrderByNameInstallTimeAndUse() {
        Context context = RuntimeEnvironment.getApplication();
        // Install times are 30, 10 and 20, so Alpha is the newest, then Gamma, then Beta.
        AppInfo a = app("a", "Alpha", 30);
        AppInfo b = app("b", "Beta", 10);
        AppInfo c = app("c", "Gamma", 20);
        AllAppsStore store = new AllAppsStore();
        // The apps are stored out of every order the test expects, so each expected order has to
        // come from sorting.
        store.setApps(Arrays.asList(b, c, a));

        // With no mode written, the order is by title: Alpha, Beta, Gamma.
        assertEquals(Arrays.asList(a, b, c), sorted(store, context));
        // The value comes before the key in putInt.
        LauncherPrefs.putInt(context, 2, "ui_drawer_sort_mode");
        assertEquals("newest first", Arrays.asList(a, c, b), sorted(store, context));
        LauncherPrefs.putInt(context, 1, "ui_drawer_sort_mode");
        // The most-used list holds Gamma and a key for a component that is not among the apps, and
        // the expected order below is still Gamma first, then Alpha and Beta by name.
        store.updateMostApps(new ArrayList<>(Arrays.asList(c.toComponentKey(),
                new ComponentKey(new ComponentName("gone", "gone.Main"), a.user))));
        assertEquals("the used app first, the others by name", Arrays.asList(c, a, b), sorted(store, context));
    }

    private static ArrayList<AppInfo> sorted(AllAppsStore store, Context context) {
        ArrayList<AppInfo> list = new ArrayList<>(store.getApps());
        Collections.sort(list, store.getComparator(context));
        return list;
    }

    /**
     * Builds an AppInfo directly from a component of pkg + ".Main", a title and an install time.
     * Nothing is installed.
     */
    private static AppInfo app(String pkg, String title, long installed) {
        AppInfo info = new AppInfo();
        info.componentName = new ComponentName(pkg, pkg + ".Main");
        info.title = title;
        info.firstInstallTime = installed;
        return info;
    }

    /**
     * Drains the worker looper and then the main looper, in the same order as the other tests.
     */
    private static void idle() {
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
