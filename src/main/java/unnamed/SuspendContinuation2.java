/*
 * Suspension state for BitmapLoader.load: the pending request, the item list, the resume label and
 * the last result.
 */
package unnamed;

public final class SuspendContinuation2 extends zt0 {
   public Object result;

   public PendingRequest request;
   public ItemList items;
   public int label;

   public SuspendContinuation2(yt0 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering load with this object.
      this.label |= Integer.MIN_VALUE;
      return BitmapLoader.load(null, this);
   }
}
