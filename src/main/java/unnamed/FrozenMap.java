/*
 * Wraps a map so that equality, hashing and the text form all come from the wrapped map's
 * contents.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FrozenMap
{
    public final Map map;
    public static final FrozenMap EMPTY;

    public FrozenMap(final Map map) {
        // The map is stored by reference, so changes made to it through other references show
        // through.
        this.map = map;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof FrozenMap && this.map.equals(((FrozenMap)o).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    static {
        EMPTY = new FrozenMap(Collections.unmodifiableMap(new HashMap()));
    }
}
