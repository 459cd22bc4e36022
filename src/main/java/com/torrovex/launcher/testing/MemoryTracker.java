/*
 * Bound service that keeps a rolling history of its own process's total PSS in kB and formats it
 * as a single summary line. Binding samples at once and starts a main-thread loop that reposts
 * itself, and destruction stops it. Clients reach the service object through the binder's
 * getService.
 */
package com.torrovex.launcher.testing;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Debug;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Follows the launcher process's memory: its PSS is sampled every second while something is
 * bound. The weight watcher shows the latest figures and the memory dump writes them out.
 */
public class MemoryTracker extends Service {
    static final long UPDATE_RATE = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds at most 256 samples, oldest first.
     */
    private final ArrayList<Long> mPssKb = new ArrayList<>();
    private final Runnable mSample = new Runnable() {
        @Override
        public void run() {
            sample();
            mHandler.postDelayed(this, UPDATE_RATE);
        }
    };

    public static abstract class MemoryTrackerInterface extends Binder {
        public abstract MemoryTracker getService();
    }

    private final MemoryTrackerInterface mBinder = new MemoryTrackerInterface() {
        @Override
        public MemoryTracker getService() {
            return MemoryTracker.this;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        sample();
        // Removing any pending run first keeps a single loop even if onBind is called again.
        mHandler.removeCallbacks(mSample);
        mHandler.postDelayed(mSample, UPDATE_RATE);
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mSample);
        super.onDestroy();
    }

    void sample() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] info = am.getProcessMemoryInfo(new int[]{Process.myPid()});
        // Falls back to Debug.getPss when the activity manager returns no entry for this pid.
        long pss = info != null && info.length > 0 ? info[0].getTotalPss() : Debug.getPss();
        mPssKb.add(pss);
        // Once a 257th sample arrives the first is dropped, keeping the size at 256.
        if (mPssKb.size() > 256) {
            mPssKb.remove(0);
        }
    }

    /** The last sampled PSS, in kB. */
    public long getLatestPssKb() {
        return mPssKb.isEmpty() ? 0 : mPssKb.get(mPssKb.size() - 1);
    }

    /** The figures as the weight watcher and the dump show them. */
    public String describe() {
        // Starting from 0, an empty history yields "PSS 0 kB (max 0 kB, 0 samples)"; samples
        // 40000, 52000, 48000 give PSS 48000, max 52000, 3 samples.
        long max = 0;
        for (long kb : mPssKb) {
            max = Math.max(max, kb);
        }
        return String.format(Locale.ROOT, "pid %d: PSS %d kB (max %d kB, %d samples)",
                Process.myPid(), getLatestPssKb(), max, mPssKb.size());
    }
}
