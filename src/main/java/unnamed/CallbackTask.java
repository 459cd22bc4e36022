/*
 * Runnable that dispatches on kind; only kind 5 exists, and it bumps the daily click counter.
 */
package unnamed;

/**
 * An ad event handed to the main thread; the kind picks the event. Not in the first commit: written
 * from its caller (kind 5, the backup app-open ad's click).
 */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // A click counts towards the day's click cap that AdManager reads before each load.
                AdManager2.incrementDailyCounter(AdManager2.application, "daily_click_ad");
                return;
            // Any other kind throws IllegalArgumentException when run, not when constructed, so a
            // wrong kind surfaces on the thread that runs it.
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
