package com.torrovex.launcher.themepack.apply;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** createWidgets 단계 기본 구현. 모든 카운트가 0 인 빈 결과를 반환한다. */
@DebugMetadata(
   c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$5",
   f = "ApplyProcessor.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
final class StageExecutors$Companion$NO_OP$5 extends SuspendLambda implements Function3<Object, Object, Object, Object> {

   public StageExecutors$Companion$NO_OP$5(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object object, Object object2, Object object3) {
      return new StageExecutors$Companion$NO_OP$5(3, (Continuation) object3).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // Note the argument order: failures first, then ok and fail.
      return new WidgetApplyResult(CollectionsKt.emptyList(), 0, 0);
   }
}
