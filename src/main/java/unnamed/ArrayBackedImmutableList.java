/*
 * Immutable set backed by two arrays: elements holds the members in order for copying, list views
 * and iteration, while table is an open-addressed hash table probed by contains. The hash code is
 * supplied to the constructor and only returned, and EMPTY uses one zero-length array in both
 * roles.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayBackedImmutableList extends ImmutableSetBase {
   public static final Object[] EMPTY_ARRAY = new Object[0];
   /**
    * With an empty table, contains returns false without hashing its argument.
    */
   public static final ArrayBackedImmutableList EMPTY = new ArrayBackedImmutableList(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
   public final transient Object[] elements;
   public final transient int hashValue;
   public final transient Object[] table;
   public final transient int mask;
   public final transient int size;

   public ArrayBackedImmutableList(int hashValue, int mask, int size, Object[] elements, Object[] table) {
      super();
      this.elements = elements;
      this.hashValue = hashValue;
      this.table = table;
      this.mask = mask;
      this.size = size;
   }

   @Override
   public final int copyIntoArray(Object[] destination) {
      Object[] source = this.elements;
      int count = this.size;
      System.arraycopy(source, 0, destination, 0, count);
      return count;
   }

   @Override
   public final boolean contains(Object target) {
      if (target != null) {
         Object[] hashTable = this.table;
         if (hashTable.length != 0) {
            // The probe starts at the smeared hash and is masked on every step, so with mask 7 a
            // slot of 8 wraps back to 0.
            int slot = HashMixer.smear(target.hashCode());

            // Linear probing until an empty slot is reached
            while(true) {
               slot &= this.mask;
               Object candidate = hashTable[slot];
               // The loop ends only at a null slot or a match, so the table must keep at least one
               // null slot.
               if (candidate == null) {
                  return false;
               }

               if (candidate.equals(target)) {
                  return true;
               }

               ++slot;
            }
         }
      }

      return false;
   }

   @Override
   public final int getOffset() {
      return 0;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final int hashCode() {
      return this.hashValue;
   }

   @Override
   public final Iterator iterator() {
      // Iteration goes through the list view, so it follows the order of the elements array.
      return this.asList().listIterator(0);
   }

   @Override
   public final Object[] getElements() {
      return this.elements;
   }

   @Override
   public final ImmutableListBase asListView() {
      Object[] source = this.elements;
      return ImmutableListBase.fromArray(this.size, source);
   }

   @Override
   public final int size() {
      return this.size;
   }
}
