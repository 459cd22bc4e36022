/*
 * Tests SourceManager.select and sendAction against the Room database. Each test clears the tables
 * and inserts sources off the main thread, then reads back the selected one. Selecting a known
 * component must leave it as the only selected row. Selecting an unknown component leaves no row
 * selected, even the one that was selected before. With no current source, sendAction returns
 * false.
 */
package com.welrovan.auto.wallpaper.sources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ComponentName;

import com.welrovan.auto.wallpaper.room.MuzeiDatabase;
import com.welrovan.auto.wallpaper.room.Source;
import com.welrovan.auto.wallpaper.room.SourceDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SourceManagerTest {
    /**
     * Runs the job on a fresh single-thread executor, since Room rejects queries on the main
     * thread, and shuts the executor down even on failure.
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
        // The label becomes the last part of the class name, so source("Gallery", …) matches the
        // component passed to select below.
        Source source = new Source(new ComponentName("com.welrovan.oreo", "com.welrovan.oreo." + label));
        source.label = label;
        source.selected = selected;
        return source;
    }

    @Test
    public void pickingASourceLeavesItTheOnlySelectedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SourceDao dao = MuzeiDatabase.getInstance(app).sourceDao();
        Source selected = off(() -> {
            MuzeiDatabase.getInstance(app).clearAllTables();
            dao.insert(source("FeaturedArt", true));
            dao.insert(source("Gallery", false));
            // select is called inside the same off job as the inserts, so it runs off the main
            // thread and after both rows exist.
            SourceManager.select(app, new ComponentName("com.welrovan.oreo", "com.welrovan.oreo.Gallery"));
            return dao.getSelectedSource();
        });
        assertEquals("Gallery", selected.label);
        // Counts the selected flags over all rows. The expected 1 means select cleared
        // FeaturedArt's flag when it set Gallery's. getAllSourcesList yields untyped elements,
        // hence the cast.
        assertEquals(1, (int) off(() -> {
            int count = 0;
            for (Object s : dao.getAllSourcesList()) {
                count += ((Source) s).selected ? 1 : 0;
            }
            return count;
        }));
    }

    @Test
    public void anUnknownComponentSelectsNothingAndACommandWithoutSourceIsNotSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SourceDao dao = MuzeiDatabase.getInstance(app).sourceDao();
        Source selected = off(() -> {
            MuzeiDatabase.getInstance(app).clearAllTables();
            dao.insert(source("FeaturedArt", true));
            // The table has no row for this component, and afterwards getSelectedSource returns
            // null: FeaturedArt is no longer selected either.
            SourceManager.select(app, new ComponentName("other.app", "other.app.Source"));
            return dao.getSelectedSource();
        });
        assertNull(selected);
        // currentSource is static and is set to null here, so sendAction is tested without a
        // current source whatever earlier tests left in it.
        SourceManager.currentSource = null;
        assertFalse(SourceManager.sendAction(app, 1001));
    }
}
