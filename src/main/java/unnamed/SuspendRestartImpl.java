/*
 * Continuation that resumes a SuspendingOperation: invokeSuspend stores the result, sets the sign
 * bit of label while leaving its other bits as they were, and passes this same object to
 * owner.run, returning whatever run returns.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRestartImpl extends ContinuationImpl {
   public SuspendingOperation delegate;
   public Object result;
   public int label;
   public final SuspendingOperation owner;

   public SuspendRestartImpl(SuspendingOperation owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(this);
   }
}
