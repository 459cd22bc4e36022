/*
 * Reports whether the wallpaper step succeeded, together with its failure items;
 * SummaryAccumulator ORs ok into the summary wallpaper flag.
 */
package com.torrovex.launcher.themepack.apply;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * wallpaper 설정 결과.
 *
 * <p>{@link #ok} 가 true 이면 summary.wallpaperOk=true 로 집계된다.
 */
public final class WallpaperResult implements StageResult {

  private final boolean ok;
  private final List<FailureItem> failures;

  /**
   * The parameters take the list first and then ok, the reverse of the field order.
   */
  public WallpaperResult(final List<FailureItem> failures, final boolean ok) {
    this.ok = ok;
    this.failures = failures;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WallpaperResult)) {
      return false;
    }
    final WallpaperResult that = (WallpaperResult) o;
    if (ok != that.ok) {
      return false;
    }
    return Intrinsics.areEqual(failures, that.failures);
  }

  @Override
  public List<FailureItem> getFailures() {
    return failures;
  }

  public boolean getOk() {
    return ok;
  }

  @Override
  public int hashCode() {
    // Example: ok=false with an empty list (list hash 1) gives 1237*31+1 = 38348; a null list
    // throws NullPointerException here.
    int result = ((ok ? 1231 : 1237) * 31);
    result = result + failures.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "WallpaperResult(ok=" + ok + ", failures=" + failures + ")";
  }
}
