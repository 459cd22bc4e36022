package com.torrovex.launcher.testing;

import android.app.Service;
import android.os.Binder;

public abstract class MemoryTracker extends Service {

    /**
     * Clients cast the IBinder from onServiceConnected to this type.
     */
    public static abstract class MemoryTrackerInterface extends Binder {

    }
}
