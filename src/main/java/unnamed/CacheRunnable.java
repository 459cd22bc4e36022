/*
 * Small runnable whose kind picks the view to update; only kind 3 is handled, so any other kind
 * does nothing when run.
 */
package unnamed;

/**
 * Shows an image download's progress on the main thread; kind 3 is the wallpaper set screen's
 * progress bar (target an ActivityRef).
 */
public final class CacheRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public CacheRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((ActivityRef) target).activity.progressBar.setProgress(value);
        }
    }
}
