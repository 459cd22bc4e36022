/*
 * One shared map keyed by base URL; ConcurrentHashMap lets threads read and add entries without
 * extra locking.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The ServiceHolder made for each base URL. */
public final class ServiceCache {
    public static final ConcurrentHashMap<String, Object> services = new ConcurrentHashMap<>();

    private ServiceCache() {
    }
}
