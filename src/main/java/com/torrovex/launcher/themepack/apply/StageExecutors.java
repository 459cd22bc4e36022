package com.torrovex.launcher.themepack.apply;

import unnamed.jz1;
import unnamed.lz1;

/**
 * Apply 각 단계의 실행 hook 묶음.
 */
public final class StageExecutors {

  /**
   * Each hook is stored as given, with no null check; callers receive whatever was passed in.
   */
  private final jz1 prepare; // (ApplyPayload) -> Unit suspend
  private final lz1 dedupClean; // (Context, ApplyPayload) -> Unit suspend
  private final jz1 resourceCopy; // (ApplyPayload) -> StageResult suspend
  private final lz1 createShortcuts; // (Context, ApplyPayload) -> ShortcutBatchResult suspend
  private final lz1 createWidgets; // (Context, ApplyPayload) -> WidgetApplyResult suspend
  private final lz1 setWallpaper; // (Context, ApplyPayload) -> WallpaperResult suspend

  static {
    // These instances are created and then discarded, so building them only runs their
    // constructors. The first number is the arity passed to the superclass.
    new StageExecutors$Companion$NO_OP$1(2, null);
    new StageExecutors$Companion$NO_OP$2(3, null);
    new StageExecutors$Companion$NO_OP$3(2, null);
    new StageExecutors$Companion$NO_OP$4(3, null);
    new StageExecutors$Companion$NO_OP$5(3, null);
    new StageExecutors$Companion$NO_OP$6(3, null);
  }

  /**
   * All six hooks are required positionally; a swapped jz1 or lz1 of the same type compiles but
   * runs the wrong stage.
   */
  public StageExecutors(
      jz1 prepare,
      lz1 dedupClean,
      jz1 resourceCopy,
      lz1 createShortcuts,
      lz1 createWidgets,
      lz1 setWallpaper) {
    this.prepare = prepare;
    this.dedupClean = dedupClean;
    this.resourceCopy = resourceCopy;
    this.createShortcuts = createShortcuts;
    this.createWidgets = createWidgets;
    this.setWallpaper = setWallpaper;
  }

  public lz1 getCreateShortcuts() {
    return createShortcuts;
  }

  public lz1 getCreateWidgets() {
    return createWidgets;
  }

  public lz1 getDedupClean() {
    return dedupClean;
  }

  public jz1 getPrepare() {
    return prepare;
  }

  public jz1 getResourceCopy() {
    return resourceCopy;
  }

  public lz1 getSetWallpaper() {
    return setWallpaper;
  }
}
