package com.torrovex.launcher.themepack.apply;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Apply 각 단계의 실행 hook 묶음.
 */
public final class StageExecutors {

  /**
   * Each hook is stored as given, with no null check; callers receive whatever was passed in.
   */
  private final Function2 prepare; // (ApplyPayload) -> Unit suspend
  private final Function3 dedupClean; // (Context, ApplyPayload) -> Unit suspend
  private final Function2 resourceCopy; // (ApplyPayload) -> StageResult suspend
  private final Function3 createShortcuts; // (Context, ApplyPayload) -> ShortcutBatchResult suspend
  private final Function3 createWidgets; // (Context, ApplyPayload) -> WidgetApplyResult suspend
  private final Function3 setWallpaper; // (Context, ApplyPayload) -> WallpaperResult suspend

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
   * All six hooks are required positionally; a swapped Function2 or Function3 of the same type compiles but
   * runs the wrong stage.
   */
  public StageExecutors(
      Function2 prepare,
      Function3 dedupClean,
      Function2 resourceCopy,
      Function3 createShortcuts,
      Function3 createWidgets,
      Function3 setWallpaper) {
    this.prepare = prepare;
    this.dedupClean = dedupClean;
    this.resourceCopy = resourceCopy;
    this.createShortcuts = createShortcuts;
    this.createWidgets = createWidgets;
    this.setWallpaper = setWallpaper;
  }

  public Function3 getCreateShortcuts() {
    return createShortcuts;
  }

  public Function3 getCreateWidgets() {
    return createWidgets;
  }

  public Function3 getDedupClean() {
    return dedupClean;
  }

  public Function2 getPrepare() {
    return prepare;
  }

  public Function2 getResourceCopy() {
    return resourceCopy;
  }

  public Function3 getSetWallpaper() {
    return setWallpaper;
  }
}
