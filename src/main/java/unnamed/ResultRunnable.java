/*
 * Takes the first WallpaperColors from the holder array and calls run directly on a kind-1
 * DispatchRunnable3 built with it and the ClockUpdater owner. That work therefore runs on whatever
 * thread calls this run. kind is stored but never read, and an empty holder array throws.
 */
package unnamed;

import android.app.WallpaperColors;

/**
 * The follow-up that runs on the main thread once background work has filled its holder; kind 23:
 * the clock's wallpaper colours (ClockUpdater) go to its text and weather icon (DispatchRunnable3
 * kind 1).
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public ResultRunnable(int kind, Object owner, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void run() {
        new DispatchRunnable3(1, (ClockUpdater) owner, ((WallpaperColors[]) holder)[0]).run();
    }
}
