/*
 * A random-access List that can produce a copy with a requested capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface CopyableList extends List, RandomAccess {
    CopyableList copyWithCapacity(int i);
}
