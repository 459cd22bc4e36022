package com.torrovex.launcher.themepack.apply;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * StageResult 의 공유 값 보관.
 */
public final class StageResult$Companion {
    static final StageResult$Companion $$INSTANCE = new StageResult$Companion();
    /**
     * A single instance is shared by every caller of getEMPTY.
     */
    private static final EmptyResult EMPTY = new EmptyResult();

    public static EmptyResult getEMPTY() {
        return EMPTY;
    }

    /** 실패 항목이 없는 빈 결과. */
    public static final class EmptyResult implements StageResult {
       @Override
       public List<FailureItem> getFailures() {
          // Returns the same shared CollectionsKt.emptyList() value each time.
          return CollectionsKt.emptyList();
       }
    }
}
