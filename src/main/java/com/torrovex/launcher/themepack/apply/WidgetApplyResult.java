package com.torrovex.launcher.themepack.apply;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * widget 생성 배치 결과.
 */
public final class WidgetApplyResult implements StageResult {

  /** `ok` / `fail` / `failures` 세 field. StageResult 공통 `getFailures()` 계약을 `failures` field 로 충족. */
  private final int ok;

  private final int fail;
  private final List<FailureItem> failures;

  /**
   * @param failures 실패 항목 리스트. null 금지 — 성공 케이스도 빈 리스트로 전달.
   */
  public WidgetApplyResult(final List<FailureItem> failures, final int ok, final int fail) {
    this.ok = ok;
    this.fail = fail;
    this.failures = failures;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WidgetApplyResult)) {
      return false;
    }
    final WidgetApplyResult that = (WidgetApplyResult) o;
    if (ok != that.ok) {
      return false;
    }
    if (fail != that.fail) {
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

  @Override
  public int hashCode() {
    int result = ok;
    result = (31 * result) + fail;
    // A null failures list throws NullPointerException here, as the documented null ban requires.
    result = (31 * result) + failures.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "WidgetApplyResult(ok=" + ok + ", fail=" + fail + ", failures=" + failures + ")";
  }
}
