/*
 * Holds a map from a key of three classes to CacheEntry values, written while holding a lock on
 * that map.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeCache {

    /**
     * The fallback entry is built once and shared by every TypeCache instance, with Object.class
     * in each class slot.
     */
    public static final CacheEntry defaultEntry = new CacheEntry(Object.class,
            Object.class, Object.class,
            Collections.singletonList(new CacheItem(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new ThemeRepository2(20), null)), null);

    public final EntryMap cache = new EntryMap(0);
    public final AtomicReference holder = new AtomicReference();

    public final void put(Class keyClass, Class suffix1, Class suffix2, CacheEntry entry) {
        synchronized (this.cache) {
            // A null entry is replaced by the shared defaultEntry before storing, so put never
            // passes null to the map.
            this.cache.put(new CacheKey(keyClass, suffix1, suffix2), entry == null ? defaultEntry : entry);
        }
    }
}
