/*
 * Keeps callbacks in a copy-on-write list, so iteration sees a stable snapshot while callbacks are
 * added or removed; current holds one value atomically.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the registry of callbacks that GuardedCallback, DestroyObserver and DisposableAction work on: its callbacks, the one now current (a GuardedCallback forwards only while it is that one), and unregister, which drops a callback (as DisposableAction kind 2 does).
 */
public class CallbackRegistry {
    public final java.util.concurrent.CopyOnWriteArrayList callbacks = new java.util.concurrent.CopyOnWriteArrayList();
    public final java.util.concurrent.atomic.AtomicReference current = new java.util.concurrent.atomic.AtomicReference();

    public void unregister(RegisteredCallback callback) {
        // Removing a callback that is not in the list does nothing; equals decides which entry
        // goes.
        this.callbacks.remove(callback);
    }
}
