package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread. */
public final class BackgroundTasks {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundTasks() {
    }

    /** Runs task on a background thread, then tells callback (when there is one) on the main thread. */
    public static void execute(Runnable task, TaskCallback callback) {
        EXECUTOR.execute(() -> {
            try {
                task.run();
            } finally {
                if (callback != null) {
                    MAIN.post(() -> callback.back(""));
                }
            }
        });
    }
}
