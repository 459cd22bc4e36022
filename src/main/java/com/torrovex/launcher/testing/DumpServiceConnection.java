/*
 * Connects to the memory tracker service, takes one extra sample so the figures are current,
 * writes its summary line to a file and then runs the supplied continuation, which runs after the
 * write attempt even when that attempt fails.
 */
package com.torrovex.launcher.testing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

final class DumpServiceConnection implements ServiceConnection {
    final Runnable andThen;

    public DumpServiceConnection(MemoryDumpActivity host, final Runnable runnable) {
        andThen = runnable;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Log.v("MemoryDumpActivity", "service connected, dumping...");
        // The cast works because the service hands back its own in-process binder subclass.
        final MemoryTracker.MemoryTrackerInterface mti = (MemoryTracker.MemoryTrackerInterface) service;
        // The figures are written to the app's files, then the host closes.
        final MemoryTracker tracker = mti.getService();
        tracker.sample();
        java.io.File out = new java.io.File(tracker.getFilesDir(), "memory_dump.txt");
        // Each dump replaces the previous file's contents, and try-with-resources closes the
        // writer even if a write throws.
        try (java.io.FileWriter writer = new java.io.FileWriter(out)) {
            writer.write(tracker.describe());
            writer.write("\n");
            Log.v("MemoryDumpActivity", "dumped to " + out + ": " + tracker.describe());
        } catch (java.io.IOException e) {
            Log.w("MemoryDumpActivity", "dump failed", e);
        }
        andThen.run();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
