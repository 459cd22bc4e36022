/*
 * Value wrapper around a map of extras whose equality, hash and string form all come from that
 * map; EMPTY is a shared instance holding an empty read-only map.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class Extras {

    /**
     * An empty {@link Extras} instance.
     */
    public static final Extras EMPTY;

    /**
     * Held as passed in, so equal maps make equal Extras and later changes to the caller's map
     * show through.
     */
    public final Map data;

    static {
        // read-only copy of an empty map
        LinkedHashMap map = new LinkedHashMap<>();
        // The map built just above is always empty, so size is 0 and only the emptyMap branch
        // runs; the one-entry and copy branches are never taken here.
        int size = map.size();
        Map readOnly;
        if (size != 0) {
            if (size != 1) {
                readOnly = Collections.unmodifiableMap(new LinkedHashMap<>(map));
            } else {
                Map.Entry entry = (Map.Entry) kotlin.collections.CollectionsKt.first((Iterable) map.entrySet());
                readOnly = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        } else {
            readOnly = kotlin.collections.MapsKt.emptyMap();
        }
        EMPTY = new Extras(readOnly);
    }

    /**
     * Constructs an instance from the given [data] map.
     */
    public Extras(Map data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Extras)) {
            return false;
        }
        Extras other = (Extras) obj;
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "Extras(data=" + this.data + ")";
    }
}
