/*
 * Tests the Room DAOs for sources and artworks. Every query runs through off on a one-thread
 * executor, and all tables are emptied before each test. The source test checks which of several
 * selected rows getSelectedSource returns, that the commands list survives a round trip, and how
 * deleting by component name changes the answer. The artwork test checks that the latest artwork
 * by dateAdded comes back with its source and that images are counted per component.
 */
package com.welrovan.auto.wallpaper.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class MuzeiDatabaseTest {
    /** Room refuses queries on the main thread, as the app's own callers run them off it. */
    private static <T> T off(Callable<T> job) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get() blocks until the job ends and rethrows its failure wrapped in
            // ExecutionException. shutdown in finally stops the thread even when the job fails.
            return executor.submit(job).get();
        } finally {
            executor.shutdown();
        }
    }

    @Before
    public void emptyTables() throws Exception {
        // Emptied before every test, so rows from another test cannot change which source is
        // selected or how many images are counted.
        off(() -> {
            MuzeiDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
            return null;
        });
    }

    private static Source source(String cls, boolean selected) {
        // No dot is added between package and cls, so callers pass a leading dot: ".Gallery" gives
        // com.welrovan.oreo.Gallery, the name checked further down.
        Source source = new Source(new ComponentName("com.welrovan.oreo", "com.welrovan.oreo" + cls));
        source.selected = selected;
        source.label = cls;
        // One command is stored so that the test can check the commands list is written and read
        // back intact.
        source.commands.add("Next");
        return source;
    }

    @Test
    public void sourcesAreListedAndTheSelectedOneIsFirstByName() throws Exception {
        MuzeiDatabase db = MuzeiDatabase.getInstance(RuntimeEnvironment.getApplication());
        SourceDao dao = db.sourceDao();
        // Both ".Zeta" and ".Alpha" are selected, and ".Zeta" is inserted first. getSelectedSource
        // must still return ".Alpha", the first by name, not the first inserted.
        Source picked = off(() -> {
            dao.insert(source(".Zeta", true));
            dao.insert(source(".Alpha", true));
            dao.insert(source(".Gallery", false));
            return dao.getSelectedSource();
        });
        assertEquals(".Alpha", picked.label);
        assertEquals(Arrays.asList("Next"), picked.commands);
        assertTrue(off(dao::getAllComponentNames).contains(new ComponentName("com.welrovan.oreo", "com.welrovan.oreo.Gallery")));
        off(() -> {
            // Deleting ".Alpha" leaves ".Zeta" as the only selected row, so getSelectedSource
            // falls back to it.
            dao.deleteByComponentNames(new ComponentName[]{picked.componentName});
            return null;
        });
        assertEquals(".Zeta", off(dao::getSelectedSource).label);
        assertNull(off(() -> dao.findByComponentName(picked.componentName)));
    }

    @Test
    public void theLatestArtworkComesWithItsSource() throws Exception {
        MuzeiDatabase db = MuzeiDatabase.getInstance(RuntimeEnvironment.getApplication());
        Source source = source(".Photos", true);
        ArtworkDao artworks = db.artworkDao();
        ArtworkSource latest = off(() -> {
            db.sourceDao().insert(source);
            for (int i = 1; i <= 2; i++) {
                Artwork artwork = new Artwork();
                artwork.sourceComponentName = source.componentName;
                artwork.imageUri = Uri.parse("content://images/" + i);
                artwork.title = "Artwork " + i;
                // dateAdded is 1000 ms for the first artwork and 2000 ms for the second, so
                // "Artwork 2" is the latest.
                artwork.dateAdded = new java.util.Date(1000L * i);
                artworks.insert(artwork);
            }
            return artworks.getLatestSource();
        });
        assertEquals("Artwork 2", latest.artwork.title);
        assertEquals(Uri.parse("content://images/2"), latest.artwork.imageUri);
        // Both images belong to the one component, so the count is 2. The cast unboxes the Integer
        // that off returns.
        assertEquals(2, (int) off(() -> artworks.countImagesByComponent(source.componentName)));
    }
}
