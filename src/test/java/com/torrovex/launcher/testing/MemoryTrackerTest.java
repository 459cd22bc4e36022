/*
 * Covers the memory debug tools. MemoryTracker is created as a service and registered with the
 * shadow application, so binding to its component gets that same binder. The tests check that
 * "debug.show_mem" makes the launcher add a WeightWatcher showing PSS figures to its drag layer.
 * They also check that running ToggleWeightWatcher removes it at the next launcher start, and that
 * MemoryDumpActivity writes the figures to a file and finishes.
 */
package com.torrovex.launcher.testing;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovex.launcher.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MemoryTrackerTest {

    @Before
    public void bindTheTracker() {
        Context context = RuntimeEnvironment.getApplication();
        // create() runs only onCreate; the service's binder is then handed to the shadow
        // application under its component name.
        MemoryTracker tracker = Robolectric.buildService(MemoryTracker.class).create().get();
        Intent intent = new Intent(context, MemoryTracker.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, MemoryTracker.class), tracker.onBind(intent));
    }

    @Test
    public void withShowMemOnTheLauncherShowsTheWeightWatcherAndTheToggleHidesItAtTheNextStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before the launcher is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("debug.show_mem", true).commit();
        WeightWatcher watcher = watcher(Robolectric.buildActivity(Launcher.class).setup().get().mDragLayer);
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) watcher.getChildAt(0)).getText().toString().contains("PSS"));

        // The system starts the toggle, as it does the dump.
        for (Class<?> debug : new Class<?>[]{ToggleWeightWatcher.class, MemoryDumpActivity.class}) {
            // The exported flag is read from the manifest through the package manager.
            assertTrue(context.getPackageManager().getActivityInfo(new ComponentName(context, debug), 0).exported);
        }
        Robolectric.buildActivity(ToggleWeightWatcher.class).setup();
        // A second launcher, built after the toggle ran, must have no WeightWatcher child.
        assertNull(watcher(Robolectric.buildActivity(Launcher.class).setup().get().mDragLayer));
    }

    /**
     * Looks at direct children only and returns null when none is a WeightWatcher.
     */
    private static WeightWatcher watcher(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WeightWatcher) {
                return (WeightWatcher) group.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void memoryDumpWritesTheFiguresAndCloses() throws Exception {
        MemoryDumpActivity activity = Robolectric.buildActivity(MemoryDumpActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        File dump = new File(activity.getFilesDir(), "memory_dump.txt");
        assertTrue(dump.exists());
        // The bytes are decoded with the platform default charset, which is enough to find the
        // ASCII label.
        assertTrue(new String(Files.readAllBytes(dump.toPath())).contains("PSS"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weightWatcherShowsTheFigures() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WeightWatcher watcher = new WeightWatcher(host, null);
        host.setContentView(watcher);
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) watcher.getChildAt(0)).getText().toString().contains("PSS"));
    }
}
