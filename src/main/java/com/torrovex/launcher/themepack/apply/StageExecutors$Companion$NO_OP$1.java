package com.torrovex.launcher.themepack.apply;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** prepare 단계 기본 구현. 아무 작업도 하지 않는다. */
@DebugMetadata(
   c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$1",
   f = "ApplyProcessor.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
final class StageExecutors$Companion$NO_OP$1 extends SuspendLambda implements Function2<Object, Object, Object> {

   // arity is 2, for the payload plus the continuation.
   public StageExecutors$Companion$NO_OP$1(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation<?> completion) {
      return new StageExecutors$Companion$NO_OP$1(2, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ((StageExecutors$Companion$NO_OP$1) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if $result holds a failure from a resumed step; otherwise it is a no-op.
      ResultKt.throwOnFailure($result);
      return Unit.INSTANCE;
   }
}
