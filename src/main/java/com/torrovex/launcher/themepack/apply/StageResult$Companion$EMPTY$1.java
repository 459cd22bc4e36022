package com.torrovex.launcher.themepack.apply;

import java.util.List;

import unnamed.ui1;

/** 실패 항목이 없는 빈 결과. */
public final class StageResult$Companion$EMPTY$1 implements StageResult {
   @Override
   public List<FailureItem> getFailures() {
      // Returns the same shared ui1.a value each time.
      return ui1.a;
   }
}
