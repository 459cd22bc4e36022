/*
 * Exposes a single raw Iterator over a collection of items.
 */
package unnamed;

import java.util.Iterator;

public interface IterableItems {

	Iterator iterator();
}
