/*
 * Wraps a LinkedHashMap from property key to value. Setting a key again replaces its value but
 * keeps the key's first position, and iteration yields entries in that order.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A semantics node's properties, in the order they were set (TaskRunnable4 case 7). Not in the first commit. */
public final class NodeConfig implements Iterable<Map.Entry> {
    public final LinkedHashMap values = new LinkedHashMap();

    @SuppressWarnings("unchecked")
    public void set(PropertyKey key, Object value) {
        values.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Map.Entry> iterator() {
        return values.entrySet().iterator();
    }
}
