/*
 * Removes the stored task from its host registry when an ON_DESTROY event arrives, and ignores
 * every other lifecycle event.
 */
package unnamed;

public final class DestroyObserver implements StateChangeObserver {
    public final CallbackRegistry host;
    public final RegisteredCallback task;

    public DestroyObserver(CallbackRegistry host, RegisteredCallback task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        LifecycleEvent event2 = LifecycleEvent.ON_DESTROY;
        CallbackRegistry host = this.host;

        if (event == event2) {
            host.unregister(task);
            return;
        }
    }
}
