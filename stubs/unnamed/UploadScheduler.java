/* Stand-in for the data-transport library's upload scheduler (not served under this name): keeps the scheduled
 * targets with their attempt numbers; nothing is uploaded. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UploadScheduler {
    public final List<TransportTarget> scheduled = new ArrayList<>();
    public final List<Integer> attempts = new ArrayList<>();

    public void schedule(TransportTarget target, int attempt, boolean force) {
        int index = scheduled.indexOf(target);
        if (index >= 0 && !force) {
            return;
        }
        scheduled.add(target);
        attempts.add(attempt);
    }
}
