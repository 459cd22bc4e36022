/*
 * Callback interface taking a lifecycle source together with the event it just went through.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: an observer of lifecycle events (DestroyObserver).
 */
public interface StateChangeObserver {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
