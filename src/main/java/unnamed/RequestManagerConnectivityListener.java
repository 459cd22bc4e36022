/*
 * Pairs a Glide RequestManager, stored under the name lock, with a RequestTracker; both are fixed
 * at construction.
 */
package unnamed;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestTracker;

/** What NetworkStateMonitor tells of a reconnection: the request manager, whose lock guards its tracker. */
public final class RequestManagerConnectivityListener {
    public final RequestManager lock;
    public final RequestTracker tracker;

    public RequestManagerConnectivityListener(RequestManager lock, RequestTracker tracker) {
        this.lock = lock;
        this.tracker = tracker;
    }
}
