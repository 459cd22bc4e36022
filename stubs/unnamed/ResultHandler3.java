/* Stand-in for an SDK's result holder (not served under this name): the cleanup task that LayoutRunnable's kind 8
 * hands a kind-4 event. */
package unnamed;

public class ResultHandler3 {
    public final CleanupTask2 task;

    public ResultHandler3(CleanupTask2 task) {
        this.task = task;
    }
}
