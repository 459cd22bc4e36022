/*
 * Coroutine lambda with two behaviours selected by variant: variant 0 returns the Choreographer of
 * the thread it runs on, and every other variant builds a new dramerex.ap0 value through its
 * builder. invoke always makes a fresh instance through create and runs it with Unit, and create
 * ignores its value argument, so neither result depends on the arguments passed in.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.view.Choreographer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChoreographerFrameSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int variant;

   public ChoreographerFrameSuspend(int arity, Continuation completion, int variant) {
      super(arity, completion);
      this.variant = variant;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.variant) {
         case 0:
            return new ChoreographerFrameSuspend(2, completion, 0);
         default:
            return new ChoreographerFrameSuspend(2, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Unit unit = Unit.INSTANCE;
      switch (this.variant) {
         case 0:
            {
               Continuation completion = (Continuation) p2;
               return ((ChoreographerFrameSuspend)create((CoroutineScope) p1, completion)).invokeSuspend(unit);
            }
         default:
            {
               dramerex.ap0 message = (dramerex.ap0) p1;
               Continuation completion = (Continuation) p2;
               return ((ChoreographerFrameSuspend) create(message, completion)).invokeSuspend(unit);
            }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0:
            // Neither branch suspends: throwOnFailure rethrows a failed result, and otherwise the
            // value is returned directly.
            ResultKt.throwOnFailure(result);
            // Choreographer.getInstance gives the Choreographer of the calling thread, so the
            // result depends on the dispatcher that runs this lambda.
            return Choreographer.getInstance();
         default:
            ResultKt.throwOnFailure(result);
            dramerex.xs0 builder = dramerex.ap0.w();
            builder.getClass();
            builder.b();
            dramerex.ap0 message = (dramerex.ap0)builder.b;
            // 4 is ORed into the value read by ap0.o and written back through ap0.r, then ap0.v is
            // applied before the builder is built.
            dramerex.ap0.r(message, dramerex.ap0.o(message) | 4);
            dramerex.ap0.v(message);
            dramerex.zs0 built = builder.a();
            built.getClass();
            return (dramerex.ap0) built;
      }
   }
}
