/*
 * Carries the counts and failure list from one shortcut creation batch. SummaryAccumulator adds ok
 * and fail into the Summary shortcut totals and keeps skippedUninstalled as a separate running
 * total that Summary does not hold.
 */
package com.torrovex.launcher.themepack.apply;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * shortcut 생성 배치 결과.
 */
public final class ShortcutBatchResult implements StageResult {

  /**
   * `ok` / `fail` / `skippedUninstalled` / `failures` 네 field. StageResult 공통 `getFailures()` 계약을 `failures` field 로 충족한다.
   */
  private final int ok;

  private final int fail;
  private final int skippedUninstalled;
  private final List<FailureItem> failures;

  /**
   * Counts are stored as given; nothing here checks that fail matches failures.size() or that any
   * count is non-negative.
   */
  public ShortcutBatchResult(
      final int ok,
      final int fail,
      final int skippedUninstalled,
      final List<FailureItem> failures) {
    this.ok = ok;
    this.fail = fail;
    this.skippedUninstalled = skippedUninstalled;
    this.failures = failures;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ShortcutBatchResult)) {
      return false;
    }
    final ShortcutBatchResult that = (ShortcutBatchResult) o;
    if (ok != that.ok) {
      return false;
    }
    if (fail != that.fail) {
      return false;
    }
    if (skippedUninstalled != that.skippedUninstalled) {
      return false;
    }
    return Intrinsics.areEqual(failures, that.failures);
  }

  public int getFail() {
    return fail;
  }

  @Override
  public List<FailureItem> getFailures() {
    return failures;
  }

  public int getOk() {
    return ok;
  }

  public int getSkippedUninstalled() {
    return skippedUninstalled;
  }

  @Override
  public int hashCode() {
    // Example: ok=2, fail=1 and skippedUninstalled=0 with an empty list (list hash 1) gives
    // ((2*31+1)*31+0)*31+1 = 60544. A null failures list throws here, although equals accepts it.
    int result = ok;
    result = 31 * result + fail;
    result = 31 * result + skippedUninstalled;
    result = 31 * result + failures.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ShortcutBatchResult(ok="
        + ok
        + ", fail="
        + fail
        + ", skippedUninstalled="
        + skippedUninstalled
        + ", failures="
        + failures
        + ")";
  }
}
