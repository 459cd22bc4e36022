/*
 * LruCache sized by the constructor argument; with the default sizeOf, that size is a count of
 * entries.
 */
package unnamed;

import android.util.LruCache;

public final class ValueBoundSpec extends LruCache {
    public ValueBoundSpec(int i) {
        super(i);
    }
}
