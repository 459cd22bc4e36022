/*
 * Presents an EntryArrayMap as a read-only list of its entries, sized by the map's size field. get
 * checks the index, then pairs the key at slot 2i with the value at slot 2i + 1 (index 1 reads
 * slots 2 and 3) in a new immutable entry; a null in either slot throws NullPointerException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends IndexedImmutableList {
    public final EntryArrayMap source;

    public ImmutableEntryList(EntryArrayMap map) {
        this.source = map;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final Object get(int i) {
        EntryArrayMap map = this.source;
        CoroutineUtils.checkIndex(i, map.size);
        // Keys and values are stored alternately in one array
        Object[] objArr = map.keysAndValues;
        int i2 = i * 2;
        Object obj = objArr[i2];
        Objects.requireNonNull(obj);
        Object obj2 = objArr[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
