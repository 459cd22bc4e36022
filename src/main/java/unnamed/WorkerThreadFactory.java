/*
 * Thread factory that names each new thread with one of two prefixes followed by a running number.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory
{
    public final AtomicInteger threadCounter;
    public final boolean isTaskPrefix;
    
    public WorkerThreadFactory(final boolean isTaskPrefix) {
        this.isTaskPrefix = isTaskPrefix;
        this.threadCounter = new AtomicInteger(0);
    }
    
    @Override
    public Thread newThread(final Runnable runnable) {
        String str;
        if (this.isTaskPrefix) {
            str = "WM.task-";
        }
        else {
            str = "androidx.work-";
        }
        // incrementAndGet runs before the name is built, so numbering starts at 1: with
        // isTaskPrefix true the first threads are WM.task-1 and WM.task-2. Concurrent calls still
        // get distinct numbers.
        return new Thread(runnable, new StringBuilder(str).append(this.threadCounter.incrementAndGet()).toString());
    }
}
