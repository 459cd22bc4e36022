/*
 * Names the steps of a theme-pack apply run and tells which of them count as reported progress
 * steps.
 */
package com.torrovex.launcher.themepack.apply;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Apply 단계 식별자.
 */
public enum ApplyStage {
    RECEIVED,
    PREPARE,
    DEDUP_CLEAN,
    RESOURCE_COPY,
    SHORTCUT_CREATE,
    WIDGET_CREATE,
    WALLPAPER_SET,
    DONE;

    /**
     * 진행 상황으로 보고되는 단계. RECEIVED / DEDUP_CLEAN / DONE 은 포함되지 않는다.
     */
    private static final List<ApplyStage> PROGRESS_STAGES =
            CollectionsKt.listOf(
                    new ApplyStage[] {
                        PREPARE, RESOURCE_COPY, SHORTCUT_CREATE, WIDGET_CREATE, WALLPAPER_SET
                    });

    /**
     * Checks membership in the five-entry list: WIDGET_CREATE gives true, while RECEIVED,
     * DEDUP_CLEAN and DONE give false.
     */
    public boolean isProgressStage() {
        return PROGRESS_STAGES.contains(this);
    }
}
