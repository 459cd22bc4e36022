package com.torrovex.launcher.themepack.apply;

import unnamed.jz1;
import unnamed.m11;
import unnamed.nq5;
import unnamed.v95;
import unnamed.vj6;
import unnamed.yt0;

/** prepare 단계 기본 구현. 아무 작업도 하지 않는다. */
@m11(
   c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$1",
   f = "ApplyProcessor.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
final class StageExecutors$Companion$NO_OP$1 extends v95 implements jz1 {

   // arity is 2, for the payload plus the continuation.
   public StageExecutors$Companion$NO_OP$1(int arity, yt0 completion) {
      super(arity, completion);
   }

   @Override
   public final yt0<nq5> create(Object value, yt0<?> completion) {
      return new StageExecutors$Companion$NO_OP$1(2, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ((StageExecutors$Companion$NO_OP$1) this.create(p1, (yt0) p2)).invokeSuspend(nq5.a);
      return nq5.a;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if $result holds a failure from a resumed step; otherwise it is a no-op.
      vj6.a0($result);
      return nq5.a;
   }
}
