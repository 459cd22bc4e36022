package com.torrovex.launcher.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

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
        MemoryTracker tracker = Robolectric.buildService(MemoryTracker.class).create().get();
        Intent intent = new Intent(context, MemoryTracker.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, MemoryTracker.class), tracker.onBind(intent));
    }

    @Test
    public void memoryDumpWritesTheFiguresAndCloses() throws Exception {
        MemoryDumpActivity activity = Robolectric.buildActivity(MemoryDumpActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        File dump = new File(activity.getFilesDir(), "memory_dump.txt");
        assertTrue(dump.exists());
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
