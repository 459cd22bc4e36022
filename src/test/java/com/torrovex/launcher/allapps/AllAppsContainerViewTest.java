/*
 * Checks that touching a letter on the app drawer's alphabet ruler turns the drawer to the page
 * that holds that letter's apps. It installs exactly one page's worth of apps plus one more named
 * Zeta, so the drawer has two pages. It then builds the launcher, drains the loopers, opens the
 * drawer from its handle and touches the ruler's bottom and top edges. touch dispatches a single
 * event at the ruler's right edge.
 */
package com.torrovex.launcher.allapps;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.allapps.horizontal.AppsCustomizePagedView;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.view.RulerView;
import com.welrovan.oreo.R;
import com.welrovan.oreo.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AllAppsContainerViewTest {

    @Test
    public void drawerRulerShowsThePageOfTheTouchedLetter() {
        Context context = RuntimeEnvironment.getApplication();
        // The drawer grid's rows times columns, read from the same prefs the drawer uses.
        int perPage = LauncherPrefs.getDrawerGridRow(context) * LauncherPrefs.getDrawerGridColumn(context);
        for (int i = 0; i < perPage; i++) {
            TestApps.install("com.example.app" + (char) ('a' + i), "App " + (char) ('a' + i));
        }
        // Sorted by name, Zeta comes after every "App …" title, so it is the only app on page
        // index 1.
        TestApps.install("com.example.zeta", "Zeta");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The worker loads the apps first, then the main looper binds them.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        // Clicking the handle opens the drawer, and idling lets its pages fill.
        launcher.findViewById(R.id.all_apps_handle).performClick();
        ShadowLooper.idleMainLooper();
        AppsCustomizePagedView pages = launcher.getAppsCustomizeContent();
        assertEquals(2, pages.getPageCount());

        RulerView ruler = launcher.findViewById(R.id.ruler_view);
        // The last letter of the ruler, Z, lies at its bottom.
        touch(ruler, MotionEvent.ACTION_DOWN, ruler.getHeight() - ruler.getPaddingBottom() - 1);
        assertEquals("Zeta's page", 1, pages.getCurrentPage());
        // The touch is lifted before the next down, so the second touch starts a new gesture.
        touch(ruler, MotionEvent.ACTION_UP, ruler.getHeight() - ruler.getPaddingBottom() - 1);
        // "@", the ruler's top, is the first page.
        touch(ruler, MotionEvent.ACTION_DOWN, ruler.getPaddingTop() + 1);
        assertEquals(0, pages.getCurrentPage());
    }

    private static void touch(RulerView ruler, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // The event's x is the ruler's rightmost pixel.
        MotionEvent event = MotionEvent.obtain(now, now, action, ruler.getWidth() - 1, y, 0);
        ruler.dispatchTouchEvent(event);
        event.recycle();
    }
}
