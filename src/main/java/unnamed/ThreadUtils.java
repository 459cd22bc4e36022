package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread, one task after another. */
public final class ThreadUtils {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private ThreadUtils() {
    }

    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }
}
