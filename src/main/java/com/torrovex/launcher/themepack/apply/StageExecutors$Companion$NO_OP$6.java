package com.torrovex.launcher.themepack.apply;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** setWallpaper 단계 기본 구현. 실패 항목 없이 ok=false 인 결과를 반환한다. */
@DebugMetadata(
   c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$6",
   f = "ApplyProcessor.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
final class StageExecutors$Companion$NO_OP$6 extends SuspendLambda implements Function3<Object, Object, Object, Object> {

   public StageExecutors$Companion$NO_OP$6(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object object, Object object2, Object object3) {
      return new StageExecutors$Companion$NO_OP$6(3, (Continuation) object3).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // ok=false, so this result never sets wallpaperOk when absorbed.
      return new WallpaperResult(CollectionsKt.emptyList(), false);
   }
}
