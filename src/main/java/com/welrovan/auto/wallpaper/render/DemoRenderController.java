/*
 * Owns a main-thread handler for one renderer. start queues a DemoUnblurRunnable after the given
 * delay, and stop clears this handler's queue.
 */
package com.welrovan.auto.wallpaper.render;

import android.os.Handler;
import android.os.Looper;

import unnamed.DemoUnblurRunnable;

/**
 * Shows off the wallpaper's blur: it unblurs the artwork and blurs it again six seconds later
 * (DelayedRunnable case 15, TaskRunnable4 case 13). Not in the first commit: written from those cases.
 */
public class DemoRenderController {
    public final MuzeiBlurRenderer renderer;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DemoRenderController(MuzeiBlurRenderer renderer) {
        this.renderer = renderer;
    }

    /** Starts the demo after the given delay. */
    public void start(long delayMillis) {
        handler.postDelayed(new DemoUnblurRunnable(15, this), delayMillis);
    }

    public void stop() {
        // A null token removes every callback and message on this handler, so anything still
        // pending from start is dropped.
        handler.removeCallbacksAndMessages(null);
    }
}
