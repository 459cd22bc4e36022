/*
 * Immutable set holding exactly one element, with size, hashing, membership, iteration and string
 * form all derived from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSetBase {
   public final transient Object element;

   public SingletonImmutableSet(Object element) {
      this.element = element;
   }

   @Override
   public final int copyIntoArray(Object[] dst) {
      // Only index 0 is written, so dst needs at least one slot; the returned 1 is the number of
      // elements copied.
      dst[0] = this.element;
      return 1;
   }

   @Override
   public final boolean contains(Object target) {
      return this.element.equals(target);
   }

   @Override
   public final ImmutableArrayList asImmutableList() {
      Object[] array = new Object[]{this.element};

      for (int i = 0; i < 1; i++) {
         ListIteratorImpl emptyIterator = ImmutableArrayList.EMPTY_ITERATOR;
         // A null element is reported through NullChecks.fail with index 0, before any list is
         // built.
         if (array[i] == null) {
            NullChecks.fail(StringConcat.withPrefix(i, "at index "));
            return null;
         }
      }

      return ImmutableArrayList.fromArray(1, array);
   }

   @Override
   public final int hashCode() {
      // Equals the element's own hash, which matches the Set rule that a set's hash is the sum of
      // its elements' hashes.
      return this.element.hashCode();
   }

   @Override
   public final Iterator iterator() {
      return new SingletonIterator(this.element);
   }

   @Override
   public final int size() {
      return 1;
   }

   @Override
   public final String toString() {
      return "[" + this.element.toString() + "]";
   }
}
