/*
 * Shared bounded thread pool for background Runnables; execute passes each task to the single
 * static executor, which is built when the class loads.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class MainThreadPoster {
    public static final ThreadPoolExecutor executor;

    static {
        int newFixed = 5;
        int max = 50;
        ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(300);
        PoolThreadFactory threadFactory = new PoolThreadFactory();
        PoolRejectionHandler poolRejectionHandler = new PoolRejectionHandler();
        // Five core threads run first, then up to 300 tasks wait in the queue, and only a full
        // queue starts extra threads, up to 50; after that, PoolRejectionHandler gets the task.
        executor = new ThreadPoolExecutor(newFixed, max, 5L, TimeUnit.SECONDS, workQueue, threadFactory, poolRejectionHandler);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
