package com.torrovex.launcher.themepack.apply;

/**
 * 배치 결과들을 합산하여 최종 Summary 값을 만든다.
 */
final class SummaryAccumulator {

  private int shortcutsOk = 0;
  private int shortcutsFail = 0;
  private int widgetsOk = 0;
  private int widgetsFail = 0;
  /**
   * Starts false; only a WallpaperResult with ok=true can set it.
   */
  private boolean wallpaperOk = false;
  // 설치되지 않아 건너뛴 shortcut 누계.
  private int skippedUninstalled = 0;

  public SummaryAccumulator() {}

  /** 배치 결과 하나를 합산. 그 외 타입은 무시한다. */
  public void absorb(final StageResult result) {
    // Counts are added together; there is no overflow check. For example, batches with ok 3 and ok
    // 2 give shortcutsOk 5.
    if (result instanceof ShortcutBatchResult) {
      final ShortcutBatchResult scr = (ShortcutBatchResult) result;
      shortcutsOk += scr.getOk();
      shortcutsFail += scr.getFail();
      skippedUninstalled += scr.getSkippedUninstalled();
    } else if (result instanceof WidgetApplyResult) {
      final WidgetApplyResult wr = (WidgetApplyResult) result;
      widgetsOk += wr.getOk();
      widgetsFail += wr.getFail();
    } else if (result instanceof WallpaperResult) {
      // The OR keeps any earlier true, so one successful wallpaper result is enough.
      wallpaperOk |= ((WallpaperResult) result).getOk();
    }
  }

  /**
   * shortcut 경로 전체에서 건너뛴 항목 누계. Summary 에는 포함되지 않는다.
   */
  public int getSkippedUninstalled() {
    return skippedUninstalled;
  }

  /**
   * skippedUninstalled is not part of Summary; read it through getSkippedUninstalled.
   */
  public Summary toSummary() {
    return new Summary(wallpaperOk, shortcutsOk, shortcutsFail, widgetsOk, widgetsFail);
  }
}
