/*
 * Extends dramerex.xs0 so that getMap returns a read-only view, wrapped twice, of the map
 * dramerex.g1.p yields for inherited field b.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class UnmodifiableMapHolder extends dramerex.xs0 {
    public final Map getMap() {
        return Collections.unmodifiableMap(Collections.unmodifiableMap(dramerex.g1.p((dramerex.g1) b)));
    }

    public UnmodifiableMapHolder(dramerex.zs0 source) {
        super(source);
    }
}
