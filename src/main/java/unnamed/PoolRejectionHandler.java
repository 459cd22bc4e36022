/*
 * Runs each rejected task on a new thread named "store-pool-overflow", outside the pool, so
 * overflow threads are unbounded. They also inherit the priority of the rejecting thread rather
 * than the pool's background priority.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** A task that MainThreadPoster's full pool refuses runs on a thread of its own, so none is lost. */
public final class PoolRejectionHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        new Thread(runnable, "store-pool-overflow").start();
    }
}
