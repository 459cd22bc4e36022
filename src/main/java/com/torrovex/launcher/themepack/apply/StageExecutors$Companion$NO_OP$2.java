package com.torrovex.launcher.themepack.apply;

import android.content.Context;

import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.themepack.parser.ApplyPayload;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** dedupClean 단계 기본 구현. 테마 이름으로 태그된 행을 삭제한다. */
@DebugMetadata(
   c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$2",
   f = "ApplyProcessor.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
final class StageExecutors$Companion$NO_OP$2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   Context context;
   ApplyPayload payload;

   public StageExecutors$Companion$NO_OP$2(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object object, Object object2, Object object3) {
      // A fresh instance is made for each call, so concurrent calls do not share context or
      // payload.
      StageExecutors$Companion$NO_OP$2 lambda = new StageExecutors$Companion$NO_OP$2(3, (Continuation) object3);
      lambda.context = (Context) object;
      lambda.payload = (ApplyPayload) object2;
      lambda.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      Context ctx = this.context;
      ApplyPayload payload = this.payload;

      try {
         String themeName = payload.getThemeName();
         // A null theme name becomes "", so rows tagged with an empty name are the ones deleted.
         if (themeName == null) {
            themeName = "";
         }

         UserFonts.deleteTaggedRows(ctx, themeName);
         return Unit.INSTANCE;
      } catch (DedupFailedException e) {
         String target = payload.getThemeName();
         if (target == null) {
            target = "";
         }

         // Turned into a fatal failure reported with resource type "shortcut" and reason
         // "dedup_failed", keeping the original message as detail.
         throw new ApplyProcessor.FatalApplyException(new FailureItem("shortcut", target, "dedup_failed", e.getMessage()));
      }
   }
}
