/*
 * An abstract effect: subclasses decide when it is active and how it changes a FrameLayout. target
 * and pendingItems are public mutable state shared with callers.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the base of InvalidatingFrameEffect: an effect applied to a frame, with a target and the items still pending.
 */
public abstract class FrameEffect {
    public Object target;
    public final java.util.ArrayList pendingItems = new java.util.ArrayList();

    public abstract void applyTo(android.widget.FrameLayout frameLayout);

    public abstract boolean isActive();
}
