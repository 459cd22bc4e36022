/*
 * The counter starts at 0 and is incremented before use, so the first thread is 1. AtomicInteger
 * keeps the numbers unique when threads are created concurrently.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Threads of MainThreadPoster's pool, numbered from 1 ("store-pool-1"), at background priority. */
public final class PoolThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(0);

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "store-pool-" + threadCounter.incrementAndGet());
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
