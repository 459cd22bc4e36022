/*
 * List iterator over a vector split into a trie of full 32-element blocks plus a tail array.
 * Positions below the trie size go through VectorTrieIterator, and later positions index the tail
 * directly at index minus trie size.
 */
package unnamed;

public final class PersistentVectorIterator extends BaseListIterator {
   public final Object[] tail;
   public final VectorTrieIterator trieIterator;

   public PersistentVectorIterator(int index, int scopeEnd, int tailStart, Object[] root, Object[] tail) {
      super(index, scopeEnd);
      this.tail = tail;
      // elements before the last block of 32 are held in the trie, the rest in the tail
      int trieSize = scopeEnd - 1 & -32;
      this.trieIterator = new VectorTrieIterator(root, index > trieSize ? trieSize : index, trieSize, tailStart);
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         VectorTrieIterator tve = this.trieIterator;
         Object element;
         if (tve.hasNext()) {
            this.index++;
            element = tve.next();
         } else {
            // Once the trie is used up, the index becomes a tail slot, so index 66 with trie size
            // 64 reads tail[2].
            element = this.tail[this.index++ - tve.size];
         }

         return element;
      } else {
         IteratorErrors.noSuchElement();
         return null;
      }
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         int current = this.index;
         VectorTrieIterator trie = this.trieIterator;
         int trieSize = trie.size;
         Object element;
         if (current > trieSize) {
            current--;
            this.index = current;
            element = this.tail[current - trieSize];
         } else {
            this.index = current - 1;
            element = trie.previous();
         }

         return element;
      } else {
         IteratorErrors.noSuchElement();
         return null;
      }
   }
}
