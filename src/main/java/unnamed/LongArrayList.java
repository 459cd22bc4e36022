/*
 * Abstract random-access list of long values whose array storage is managed by subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongArrayList extends PrimitiveListBase implements RandomAccess {
    public long[] values;

    public abstract void add(long j);
    public abstract long getLong(int i);
}
