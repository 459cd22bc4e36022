/*
 * Immutable set of exactly one non-null element. Membership, hash and string form all come from
 * that element, and asList builds a one-element list.
 */
package unnamed;

public final class SingletonSet extends ImmutableSetBase {
   public final transient Object element;

   @Override
   public final boolean contains(Object o) {
      // Calls equals on the stored element, so contains(null) returns false rather than throwing.
      return this.element.equals(o);
   }

   @Override
   public final int copyIntoArray(Object[] array) {
      // Writes to index 0 and reports one element copied.
      array[0] = this.element;
      return 1;
   }

   @Override
   public final int hashCode() {
      return this.element.hashCode();
   }

   @Override
   public final boolean isPartialView() {
      return false;
   }

   @Override
   public final Iterator2 createIterator() {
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

   public SingletonSet(Object element) {
      // getClass serves as a null check: a null element throws NullPointerException here.
      element.getClass();
      this.element = element;
   }

   @Override
   public final ImmutableListBase asList() {
      ImmutableListBuilder builder = ImmutableListBase.DEFAULT_BUILDER;
      Object[] elements = new Object[]{this.element};
      ArrayChecks.checkElements(1, elements);
      return ImmutableListBase.asImmutableList(1, elements);
   }
}
