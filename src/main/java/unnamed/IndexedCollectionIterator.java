/*
 * Read-only forward iterator over a Kotlin AbstractList that steps through indices from 0. It
 * reads the list's size again on each hasNext, so a list that grows or shrinks during iteration
 * changes where it stops.
 */
package unnamed;

import java.util.Iterator;

public class IndexedCollectionIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   public int index;
   public final kotlin.collections.AbstractList collection;

   public IndexedCollectionIterator(kotlin.collections.AbstractList collection) {
      this.collection = collection;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.collection.getSize();
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         kotlin.collections.AbstractList items = this.collection;
         int current = this.index++;
         return items.get(current);
      } else {
         // Past the end the index is left unchanged; null comes back only if noSuchElement returns
         // normally.
         IteratorErrors.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
