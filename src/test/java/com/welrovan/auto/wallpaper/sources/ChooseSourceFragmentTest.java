/*
 * Tests the source chooser fragment, hosted in a plain AppCompatActivity. Two sources are written
 * to a cleared database off the main thread, then the fragment is added, and the test polls until
 * its container holds one row per source. Tapping a row's image stores the change-wallpaper
 * preference at once and, later, makes that source the selected one in the database. Detaching and
 * reattaching the fragment then checks that its rows are built again.
 */
package com.welrovan.auto.wallpaper.sources;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.auto.wallpaper.room.MuzeiDatabase;
import com.welrovan.auto.wallpaper.room.Source;
import com.welrovan.auto.wallpaper.room.SourceDao;
import com.welrovan.auto.wallpaper.settings.Prefs;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ChooseSourceFragmentTest {
    /**
     * Runs one job on a fresh single-thread executor and returns its result, because Room rejects
     * queries on the main thread.
     */
    private static <T> T off(Callable<T> job) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(job).get();
        } finally {
            executor.shutdown();
        }
    }

    private static Source source(String label, boolean selected) {
        // Spaces in the label become underscores, so "Featured art" gives the class name
        // com.welrovan.oreo.Featured_art.
        Source source = new Source(new ComponentName("com.welrovan.oreo", "com.welrovan.oreo." + label.replace(' ', '_')));
        source.label = label;
        source.selected = selected;
        return source;
    }

    /** The chooser lists the sources of the database; tapping the second row selects it as "my photos". */
    @Test
    public void listsSourcesAndTappingOneSelectsIt() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // AppCompat views need an AppCompat theme, and it has to be set before setup creates the
        // activity's views.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        SourceDao dao = MuzeiDatabase.getInstance(activity).sourceDao();
        off(() -> {
            MuzeiDatabase.getInstance(activity).clearAllTables();
            dao.insert(source("Gallery", false));
            dao.insert(source("Featured art", true));
            return null;
        });
        ChooseSourceFragment fragment = new ChooseSourceFragment();
        // commitNow runs the transaction at once, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup container = fragment.getView().findViewById(R.id.source_container);
        // Rows appear only after the database load finishes on another thread. The loop sleeps 20
        // ms and idles the main looper, up to 400 times (about 8 s), until there are two children.
        for (int i = 0; i < 400 && container.getChildCount() < 2; i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, container.getChildCount());
        // "Featured art" was inserted second but is selected, and it comes first. Row 1 is
        // therefore "Gallery".
        assertEquals("Featured art", fragment.sourceViews.get(0).source.label);

        fragment.sourceViews.get(1).imageView.performClick();
        // The click writes the preference before returning, so it is checked without waiting. The
        // database selection is polled below.
        assertEquals("Form my photos", Prefs.getSharedPreferences(activity).getString("pref_change_wallpaper_form", null));
        Source selected = null;
        for (int i = 0; i < 400 && (selected == null || !"Gallery".equals(selected.label)); i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            selected = off(dao::getSelectedSource);
        }
        assertEquals("Gallery", selected.label);
        // A final idle runs any main-thread work left from the selection before the detach.
        shadowOf(Looper.getMainLooper()).idle();

        // the chooser's view is made again when it comes back from a detach
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // getView is read again, because detach drops the old view. The count is taken right after
        // the commits, without polling.
        assertEquals(2, ((ViewGroup) fragment.getView().findViewById(R.id.source_container)).getChildCount());
    }
}
