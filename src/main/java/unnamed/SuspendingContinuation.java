/*
 * Continuation state for SuspendingHandler.handle: on resume it stores the result, sets the sign
 * bit of labelState, and calls handle again with null arguments and itself.
 */
package unnamed;

public final class SuspendingContinuation extends zt0 {
   public SuspendingHandler receiver;
   public Object pendingArg;
   public Object pendingArg2;
   public Object result;
   public int labelState;
   public final SuspendingHandler owner;

   public SuspendingContinuation(SuspendingHandler owner, zt0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelState |= Integer.MIN_VALUE;
      return owner.handle(null, null, this);
   }
}
