/*
 * Wraps a single work request in a list and, when the resulting task is valid, schedules it as
 * unique work on the target's database through the tracker's executor.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public abstract class WorkEnqueuer {

    /**
     * Enqueues the given request as unique work that keeps any already existing work.
     */
    public final void enqueue(WorkRequestItem workRequests) {
        List list = ListUtils.listOf(workRequests);
        // The instance must also be an EnqueueTarget, or this cast throws ClassCastException.
        EnqueueTarget target = (EnqueueTarget) this;
        if (!list.isEmpty()) {
            EnqueueTask task = new EnqueueTask(target, list);
            if (task.invalid) {
                Log2 logger = Log2.getInstance();
                TextUtils.join(", ", task.ids);
                logger.getClass();
            } else {
                // The unique name is built from the enum constant's name, giving
                // EnqueueRunnable_KEEP.
                Operations.enqueueUnique(target.target.database, "EnqueueRunnable_" + ExistingPolicy.KEEP.name(), (BackgroundExecutor) ((Tracker) target.tracker).executor, new WorkRunnable(10, task));
            }
            return;
        }
        ColorSpaces.throwIllegalArgumentMessage("enqueue needs at least one WorkRequest.");
    }
}
