package com.torrovex.launcher.themepack.apply;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** 실패 항목이 없는 빈 결과. */
public final class StageResult$Companion$EMPTY$1 implements StageResult {
   @Override
   public List<FailureItem> getFailures() {
      // Returns the same shared CollectionsKt.emptyList() value each time.
      return CollectionsKt.emptyList();
   }
}
