package com.torrovex.launcher.themepack.apply;

import java.util.List;

/**
 * shortcut / widget / wallpaper 배치 결과의 공통 계약 — FailureItem 목록에 대한 공통 접근자.
 */
public interface StageResult {

  /**
   * Access point for shared values such as EMPTY.
   */
  StageResult$Companion Companion = StageResult$Companion.$$INSTANCE;

  /** The shared result with no failures, as Kotlin callers name it. */
  StageResult EMPTY = StageResult$Companion.getEMPTY();

  /**
   * Implementations in this package return a list rather than null when there are no failures.
   */
  List<FailureItem> getFailures();
}
