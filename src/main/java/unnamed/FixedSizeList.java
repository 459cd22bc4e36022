/*
 * Abstract random-access list base that passes false to its BaseList constructor.
 */
package unnamed;

import dramerex.BaseList;

import java.util.RandomAccess;

public abstract class FixedSizeList extends BaseList implements RandomAccess, ListMarker {
   protected FixedSizeList() {
      super(false);
   }
}
