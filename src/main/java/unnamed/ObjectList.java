/*
 * List interface that adds one accessor, getElement, returning an untyped value.
 */
package unnamed;

import java.util.List;

public interface ObjectList extends List {
   Object getElement();
}
