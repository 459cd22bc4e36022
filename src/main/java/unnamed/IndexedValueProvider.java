/*
 * Declares lookup of one item by an int index.
 */
package unnamed;

public interface IndexedValueProvider {
    Object getItem(final int p0);
}
