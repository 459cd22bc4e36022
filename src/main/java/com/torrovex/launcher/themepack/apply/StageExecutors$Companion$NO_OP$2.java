package com.torrovex.launcher.themepack.apply;

import android.content.Context;

import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.themepack.parser.ApplyPayload;

import unnamed.lz1;
import unnamed.m11;
import unnamed.nq5;
import unnamed.v95;
import unnamed.vj6;
import unnamed.yt0;

/** dedupClean 단계 기본 구현. 테마 이름으로 태그된 행을 삭제한다. */
@m11(
   c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$2",
   f = "ApplyProcessor.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
final class StageExecutors$Companion$NO_OP$2 extends v95 implements lz1 {
   Context context;
   ApplyPayload payload;

   public StageExecutors$Companion$NO_OP$2(int arity, yt0 completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object object, Object object2, Object object3) {
      // A fresh instance is made for each call, so concurrent calls do not share context or
      // payload.
      StageExecutors$Companion$NO_OP$2 lambda = new StageExecutors$Companion$NO_OP$2(3, (yt0) object3);
      lambda.context = (Context) object;
      lambda.payload = (ApplyPayload) object2;
      lambda.invokeSuspend(nq5.a);
      return nq5.a;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      vj6.a0($result);
      Context ctx = this.context;
      ApplyPayload payload = this.payload;

      try {
         String themeName = payload.getThemeName();
         // A null theme name becomes "", so rows tagged with an empty name are the ones deleted.
         if (themeName == null) {
            themeName = "";
         }

         UserFonts.deleteTaggedRows(ctx, themeName);
         return nq5.a;
      } catch (DedupFailedException e) {
         String target = payload.getThemeName();
         if (target == null) {
            target = "";
         }

         // Turned into a fatal failure reported with resource type "shortcut" and reason
         // "dedup_failed", keeping the original message as detail.
         throw new ApplyProcessor$FatalApplyException(new FailureItem("shortcut", target, "dedup_failed", e.getMessage()));
      }
   }
}
