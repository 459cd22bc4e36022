/* Stand-in for the data-transport library's work initializer (not served under this name): the store whose
 * contexts are scheduled and the scheduler they go to. */
package unnamed;

public final class ContextScheduler {
    public final EventStore store;
    public final UploadScheduler scheduler;

    public ContextScheduler(EventStore store, UploadScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
