/*
 * A Runnable that, when run with mode 1, kills the process it runs in; any other mode makes run do
 * nothing.
 */
package unnamed;

/**
 * Posted by the theme store when it closes outside the launcher's main process: mode 1 ends
 * this process.
 */
public final class KillProcessTask implements Runnable {
    public final int mode;

    public KillProcessTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
