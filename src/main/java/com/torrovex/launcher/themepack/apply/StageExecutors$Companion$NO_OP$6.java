package com.torrovex.launcher.themepack.apply;

import unnamed.lz1;
import unnamed.m11;
import unnamed.nq5;
import unnamed.ui1;
import unnamed.v95;
import unnamed.vj6;
import unnamed.yt0;

/** setWallpaper 단계 기본 구현. 실패 항목 없이 ok=false 인 결과를 반환한다. */
@m11(
   c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$6",
   f = "ApplyProcessor.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
final class StageExecutors$Companion$NO_OP$6 extends v95 implements lz1 {

   public StageExecutors$Companion$NO_OP$6(int arity, yt0 completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object object, Object object2, Object object3) {
      return new StageExecutors$Companion$NO_OP$6(3, (yt0) object3).invokeSuspend(nq5.a);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      vj6.a0($result);
      // ok=false, so this result never sets wallpaperOk when absorbed.
      return new WallpaperResult(ui1.a, false);
   }
}
