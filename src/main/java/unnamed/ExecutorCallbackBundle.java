/*
 * The two atomic flags are the state shared with the runnables: invalid starts true so the first
 * activation computes, and computing starts false. receiver's callback posts refreshRunnable to
 * executor, so the refresh does not run on the thread that triggered it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A value computed on an executor and handed to a live value when something reads it: invalidate()
 * (TaskRunnable4 case 11) schedules the computation (DelayedRunnable case 12) while the value has
 * observers. Not in the first commit: written from those two cases.
 */
public abstract class ExecutorCallbackBundle {
    public final Executor executor;
    public final AtomicBoolean invalid = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final TaskCounter receiver;
    public final DelayedRunnable refreshRunnable = new DelayedRunnable(12, this);
    public final TaskRunnable4 invalidationRunnable = new TaskRunnable4(11, this);

    public ExecutorCallbackBundle(Executor executor) {
        this.executor = executor;
        this.receiver = new TaskCounter(() -> executor.execute(refreshRunnable));
    }

    /** Computes the value; run on the executor. */
    public abstract Object compute();

    /** Marks the value stale; it is computed again while it has observers. */
    public void invalidate() {
        // invalidationRunnable runs right here on the calling thread; only refreshRunnable goes
        // through the executor.
        invalidationRunnable.run();
    }
}
