/*
 * Abstract random-access list base requiring subclasses to implement flag and capacity setters.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends BaseList implements RandomAccess {
    public abstract void setFlag(boolean z);

    public abstract void setCapacity(int n);
}
