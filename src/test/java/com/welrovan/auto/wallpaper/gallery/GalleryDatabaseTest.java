/*
 * Tests the Room gallery database. Rows are written with raw SQL and read back through the DAO in
 * order. A chosen_photos table already on disk without is_tree_uri must fail when Room first
 * queries it. All database work goes through off, which runs it on another thread and rethrows its
 * failure to the test.
 */
package com.welrovan.auto.wallpaper.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class GalleryDatabaseTest {
    /** Room refuses queries on the main thread; the source screen counts photos in a background task. */
    static <T> T off(Callable<T> job) throws Exception {
        // Each call uses a new single-thread executor, and it is shut down in the finally block
        // even when the job fails. A failure inside the job comes back from get wrapped in an
        // ExecutionException.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(job).get();
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void chosenPhotosAreReadBackNewestFirst() throws Exception {
        // The shared instance is used, so the tables are cleared inside the job first to keep rows
        // from other tests out of the result.
        GalleryDatabase db = GalleryDatabase.getInstance(RuntimeEnvironment.getApplication());
        List<ChosenPhoto> photos = off(() -> {
            db.clearAllTables();
            // The media URI row is inserted first with is_tree_uri 0, then the tree URI row with
            // 1.
            db.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO chosen_photos (uri, is_tree_uri) VALUES (?, ?), (?, ?)",
                    new Object[]{"content://media/1", 0, "content://tree/pictures", 1});
            return db.chosenPhotoDao().getChosenPhotosBlocking();
        });
        assertEquals(2, photos.size());
        // The row inserted second is read back first, with its flag converted to true.
        assertEquals("content://tree/pictures", photos.get(0).uri.toString());
        assertTrue(photos.get(0).isTreeUri);
    }

    @Test
    public void aFoundTableThatDiffersFromTheSchemaIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A database file is created at the path Room will open, holding a chosen_photos table
        // with only _id and uri.
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old_gallery.db"), null);
        raw.execSQL("CREATE TABLE chosen_photos (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, uri TEXT NOT NULL)");
        raw.close();
        // A separate builder, not getInstance, points Room at the prepared file.
        GalleryDatabase db = Room.databaseBuilder(app, GalleryDatabase.class, "old_gallery.db").build();
        try {
            // Room opens the file at its first query, so the schema check fails inside the job and
            // reaches the test as an ExecutionException.
            off(() -> db.chosenPhotoDao().getChosenPhotosBlocking());
            fail("a chosen_photos table without is_tree_uri was opened");
        } catch (java.util.concurrent.ExecutionException e) {
            // The cause's message is also the assertion message, so a failing run shows what Room
            // reported.
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("chosen_photos"));
        }
    }
}
