/*
 * Continuation for a suspended collection of flow: on resumption, invokeSuspend stores the resumed
 * value, marks the label and calls flow.collect again with itself, so the suspended call continues
 * from its saved label.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation2 extends ContinuationImpl {
   public final Flow flow;
   public FlowCollector $this$collect;
   public Object result;
   public int label;

   public CollectContinuation2(final Flow flow, final Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Flags the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
