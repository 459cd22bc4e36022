/*
 * Runs one of a set of small jobs picked by kind, with target as the receiver and value as the
 * payload, so one class can be posted for each job.
 */
package unnamed;

/**
 * Work posted to a handler; the kind picks it. Not in the first commit: written from its callers
 * (kind 1: TaskRunnable4 case 0 hands the recreation's token to its tracker).
 */
public final class HandlerPoster implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public HandlerPoster(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Only kind 1 is handled: it stores value as the tracker's currentlyRecreatingToken.
        switch (kind) {
            case 1:
                ((ActivityLifecycleTracker) target).currentlyRecreatingToken = value;
                return;
            // A bad kind is caught only when run, not when built, and throws
            // IllegalArgumentException.
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
