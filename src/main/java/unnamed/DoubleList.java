/*
 * Abstract random-access list backed by a double array; subclasses implement appending and removal
 * by index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleList extends BaseList implements RandomAccess {
    public double[] values;

    public abstract void add(double d10);

    public abstract void removeAt(int i10);
}
