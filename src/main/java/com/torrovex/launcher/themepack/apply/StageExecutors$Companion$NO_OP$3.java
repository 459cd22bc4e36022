package com.torrovex.launcher.themepack.apply;

import unnamed.jz1;
import unnamed.m11;
import unnamed.nq5;
import unnamed.v95;
import unnamed.vj6;
import unnamed.yt0;

/** resourceCopy 단계 기본 구현. 빈 StageResult 를 반환한다. */
@m11(
   c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$3",
   f = "ApplyProcessor.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
final class StageExecutors$Companion$NO_OP$3 extends v95 implements jz1 {

   public StageExecutors$Companion$NO_OP$3(int arity, yt0 completion) {
      super(arity, completion);
   }

   @Override
   public final yt0<nq5> create(Object value, yt0<?> completion) {
      return new StageExecutors$Companion$NO_OP$3(2, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Unlike NO_OP$1, the value from invokeSuspend is returned, because this stage produces a
      // StageResult.
      return ((StageExecutors$Companion$NO_OP$3) this.create(p1, (yt0) p2)).invokeSuspend(nq5.a);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      vj6.a0($result);
      // The one shared EMPTY instance; SummaryAccumulator ignores it because it is not a counted
      // result type.
      return StageResult$Companion.getEMPTY();
   }
}
