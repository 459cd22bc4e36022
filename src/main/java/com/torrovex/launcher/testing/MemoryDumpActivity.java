/*
 * Short-lived activity that, each time it starts, binds to the memory tracker, creating the
 * service if needed, and closes itself once the dump connection has written its file.
 */
package com.torrovex.launcher.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MemoryDumpActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Passed to the connection so the activity finishes only after the dump attempt.
        final Runnable finishRunnable = new Runnable() {
            @Override
            public final void run() {
                MemoryDumpActivity.this.finish();
            }
        };
        final DumpServiceConnection connection = new DumpServiceConnection(this, finishRunnable);
        Log.v("MemoryDumpActivity", "attempting to bind to memory tracker");
        bindService(new Intent(this, MemoryTracker.class), connection,
                BIND_AUTO_CREATE);

    }
}
