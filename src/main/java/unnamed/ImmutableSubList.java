/*
 * Window onto a contiguous range of a parent ImmutableIndexedList that copies nothing: element
 * reads and the backing array come from the parent, with indices shifted by offset. For example,
 * offset 2 and length 3 over a parent at internal offset 5 covers internal positions 7 up to 10.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableIndexedList {
   public final transient int length;
   public final transient int offset;
   public final ImmutableIndexedList parent;

   public ImmutableSubList(ImmutableIndexedList parent, int offset, int length) {
      super();
      this.parent = parent;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object[] internalArray() {
      return this.parent.internalArray();
   }

   @Override
   public final int internalEnd() {
      return this.parent.internalOffset() + this.offset + this.length;
   }

   @Override
   public final int internalOffset() {
      return this.parent.internalOffset() + this.offset;
   }

   @Override
   public final Object get(int index) {
      IndexChecks.checkElementIndex(index, this.length);
      return this.parent.get(index + this.offset);
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final ImmutableIndexedList subList(int startIndex, int endIndex) {
      // Bounds are checked against this view's length, then shifted by offset and handed to the
      // parent, so subList(1, 3) with offset 2 becomes parent.subList(3, 5).
      IndexChecks.checkPositionIndexes(startIndex, endIndex, this.length);
      ImmutableIndexedList list = this.parent;
      int start = this.offset;
      return list.subList(startIndex + start, endIndex + start);
   }
}
