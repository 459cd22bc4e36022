/*
 * Thread named fonts-androidx that sets its priority to 10 inside run, so the priority applies to
 * the new thread before the runnable executes.
 */
package unnamed;

/**
 * Thread that sets thread priority to {@link android.os.Process#THREAD_PRIORITY_BACKGROUND}.
 */
public final class FontsThread extends Thread {
    public final int priority;

    public FontsThread(final Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
