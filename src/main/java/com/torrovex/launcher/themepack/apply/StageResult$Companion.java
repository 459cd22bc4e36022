package com.torrovex.launcher.themepack.apply;

/**
 * StageResult 의 공유 값 보관.
 */
public final class StageResult$Companion {
    static final StageResult$Companion $$INSTANCE = new StageResult$Companion();
    /**
     * A single instance is shared by every caller of getEMPTY.
     */
    private static final StageResult$Companion$EMPTY$1 EMPTY = new StageResult$Companion$EMPTY$1();

    public static StageResult$Companion$EMPTY$1 getEMPTY() {
        return EMPTY;
    }
}
