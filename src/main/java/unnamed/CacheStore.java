/*
 * Wraps one raw HashMap that starts empty and is exposed as a public field.
 */
package unnamed;

import java.util.HashMap;

public final class CacheStore {
    public final HashMap entries;

    public CacheStore() {
        this.entries = new HashMap();
    }
}
