/*
 * Follows one new artwork from the database to the home and lock wallpapers. The lock-screen
 * preference is switched on and the main activity is started. Then a selected source and one
 * artwork are written to a cleared database off the main thread. A change notification on the
 * artwork content URI is handled on a named worker HandlerThread, whose looper the test idles
 * before checking both wallpaper bitmaps and the stored artwork token. ContentServer is started
 * once for the class and answers the artwork's https image address.
 */
package com.welrovan.auto.wallpaper.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.net.Uri;
import android.os.HandlerThread;

import com.welrovan.auto.wallpaper.MuzeiActivity;
import com.welrovan.auto.wallpaper.api.MuzeiContract;
import com.welrovan.auto.wallpaper.room.Artwork;
import com.welrovan.auto.wallpaper.room.MuzeiDatabase;
import com.welrovan.auto.wallpaper.room.Source;
import com.welrovan.auto.wallpaper.settings.Prefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import standin.ContentServer;

/** A new artwork in the database becomes the wallpaper, on the lock screen too when the setting asks. */
@RunWith(RobolectricTestRunner.class)
public class LockscreenUpdaterTest {
    @BeforeClass
    public static void server() throws Exception {
        // Runs once before all tests of the class, ahead of any request for the artwork image.
        ContentServer.start();
    }

    @Test
    public void aNewArtworkBecomesTheHomeAndLockWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before the activity is built on the
        // next line.
        Prefs.getSharedPreferences(app).edit().putBoolean("check_is_apply_lockscreen", true).commit();
        // The activity is set up before the database is filled. The worker thread that findWorker
        // looks for must exist by the time of the notifyChange below.
        Robolectric.buildActivity(MuzeiActivity.class).setup();

        ComponentName gallery = new ComponentName(app, "com.welrovan.oreo.Gallery");
        // Room rejects queries on the main thread, so the inserts run on a one-off executor. get()
        // blocks until they finish and rethrows any failure.
        Executors.newSingleThreadExecutor().submit(() -> {
            MuzeiDatabase db = MuzeiDatabase.getInstance(app);
            // Rows left by other tests are removed, so the source inserted here is the only one
            // and is selected.
            db.clearAllTables();
            Source source = new Source(gallery);
            source.selected = true;
            db.sourceDao().insert(source);
            Artwork artwork = new Artwork();
            artwork.sourceComponentName = gallery;
            artwork.imageUri = Uri.parse("https://files.example/wallpaper/forest.png");
            artwork.token = "forest";
            db.artworkDao().insert(artwork);
        }).get();
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // No lock bitmap exists before the notification, so the assertions after it show the
        // update set one.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        app.getContentResolver().notifyChange(MuzeiContract.Artwork.CONTENT_URI, null);
        HandlerThread worker = findWorker();
        // Idling the worker's looper runs everything the notification queued there before the
        // assertions read the results.
        shadowOf(worker.getLooper()).idle();

        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        // The token read back must be "forest", the one given to the inserted artwork.
        assertEquals("forest", Prefs.getSharedPreferences(app).getString("last_read_notification_artwork_token", null));
    }

    /**
     * Scans every live thread for a HandlerThread with the worker's exact name, and throws
     * AssertionError when there is none.
     */
    private static HandlerThread findWorker() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && "MuzeiWallpaperService-Notification".equals(thread.getName())) {
                return (HandlerThread) thread;
            }
        }
        throw new AssertionError("no worker thread");
    }
}
