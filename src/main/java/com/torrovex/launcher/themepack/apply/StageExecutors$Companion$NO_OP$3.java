package com.torrovex.launcher.themepack.apply;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** resourceCopy 단계 기본 구현. 빈 StageResult 를 반환한다. */
@DebugMetadata(
   c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$3",
   f = "ApplyProcessor.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
final class StageExecutors$Companion$NO_OP$3 extends SuspendLambda implements Function2<Object, Object, Object> {

   public StageExecutors$Companion$NO_OP$3(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation<?> completion) {
      return new StageExecutors$Companion$NO_OP$3(2, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Unlike NO_OP$1, the value from invokeSuspend is returned, because this stage produces a
      // StageResult.
      return ((StageExecutors$Companion$NO_OP$3) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // The one shared EMPTY instance; SummaryAccumulator ignores it because it is not a counted
      // result type.
      return StageResult$Companion.getEMPTY();
   }
}
