/*
 * Continuation for a suspending handleInteraction call. On resume it saves the result and
 * re-enters the owner with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
   public int stateBits;
   public Object result;
   public final IndicationHelper owner;

   public SuspendContinuation3(IndicationHelper owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the label's sign bit, which Kotlin's coroutine state machine reads as a resumption
      // rather than a fresh call.
      this.stateBits |= Integer.MIN_VALUE;
      Object outcome = this.owner.handleInteraction(null, null, null, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new SuspendResult(outcome);
   }
}
