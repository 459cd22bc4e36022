/*
 * Wraps one activity object for a posted task, as an untyped final reference.
 */
package unnamed;

/** Holds the screen that a posted task updates (DispatchRunnable5 cases 3 and 11, DeferredAction3 case 6). Not in the first commit. */
public final class ActivityHolder {
    public final Object activity;

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
