/*
 * Pairs a per-name ReentrantLock, kept in a static map, with a NamedResource that exists only when
 * isEnabled is true.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {

    public static final SyncMonitor lockMonitor = new SyncMonitor(2);
    public static final LinkedHashMap lookup = new LinkedHashMap();
    public final ReentrantLock lock;
    public final NamedResource delegate;

    // Instances created with the same name share one lock
    public NamedLock(String name, boolean isEnabled) {
        synchronized (lockMonitor) {
            // The map is read and filled under lockMonitor because LinkedHashMap is not
            // thread-safe; computeIfAbsent creates a lock only on a name's first use.
            this.lock = (ReentrantLock) lookup.computeIfAbsent(name, k -> new ReentrantLock());
        }
        this.delegate = isEnabled ? new NamedResource(name) : null;
    }
}
