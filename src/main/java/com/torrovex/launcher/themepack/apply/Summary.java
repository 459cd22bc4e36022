/*
 * Immutable totals for an apply run: shortcut and widget success and failure counts, plus whether
 * the wallpaper was set. SummaryAccumulator builds it and ApplyResult embeds it, so Gson writes
 * its fields as shortcuts_ok, widgets_fail, wallpaper_ok and so on.
 */
package com.torrovex.launcher.themepack.apply;

/**
 * 성공·실패 집계.
 */
public final class Summary {

  /**
   * An all-zero value with wallpaperOk false, equal to what a fresh SummaryAccumulator produces
   * before it absorbs anything.
   */
  static final Summary EMPTY = new Summary(false, 0, 0, 0, 0);

  private final int shortcutsOk;
  private final int shortcutsFail;
  private final int widgetsOk;
  private final int widgetsFail;
  private final boolean wallpaperOk;

  /**
   * The boolean comes first and the four ints follow in shortcut-then-widget, ok-then-fail order;
   * swapping two int arguments compiles without any warning.
   */
  public Summary(
      final boolean wallpaperOk,
      final int shortcutsOk,
      final int shortcutsFail,
      final int widgetsOk,
      final int widgetsFail) {
    this.shortcutsOk = shortcutsOk;
    this.shortcutsFail = shortcutsFail;
    this.widgetsOk = widgetsOk;
    this.widgetsFail = widgetsFail;
    this.wallpaperOk = wallpaperOk;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Summary)) {
      return false;
    }
    final Summary that = (Summary) o;
    if (shortcutsOk != that.shortcutsOk) {
      return false;
    }
    if (shortcutsFail != that.shortcutsFail) {
      return false;
    }
    if (widgetsOk != that.widgetsOk) {
      return false;
    }
    if (widgetsFail != that.widgetsFail) {
      return false;
    }
    return wallpaperOk == that.wallpaperOk;
  }

  @Override
  public int hashCode() {
    int result = shortcutsOk;
    result = 31 * result + shortcutsFail;
    result = 31 * result + widgetsOk;
    result = 31 * result + widgetsFail;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    result = 31 * result + (wallpaperOk ? 1231 : 1237);
    return result;
  }

  @Override
  public String toString() {
    return "Summary(shortcutsOk="
        + shortcutsOk
        + ", shortcutsFail="
        + shortcutsFail
        + ", widgetsOk="
        + widgetsOk
        + ", widgetsFail="
        + widgetsFail
        + ", wallpaperOk="
        + wallpaperOk
        + ")";
  }
}
