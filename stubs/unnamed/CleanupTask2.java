/* Stand-in for an SDK's cleanup task (not served under this name): it takes the events handed to it, the last one
 * kept. */
package unnamed;

public class CleanupTask2 {
    public LifecycleTaskEvent lastEvent;

    public void handle(LifecycleTaskEvent event) {
        this.lastEvent = event;
    }
}
