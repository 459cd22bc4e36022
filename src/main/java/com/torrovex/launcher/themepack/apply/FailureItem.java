/*
 * Describes one failed item of an apply run by resource type, target, reason code and optional
 * detail text; ApplyResult carries a list of these and serializes them.
 */
package com.torrovex.launcher.themepack.apply;

import kotlin.jvm.internal.Intrinsics;

/**
 * 단일 실패 항목.
 */
public final class FailureItem {

  private final String resourceType;
  private final String target;
  private final String reason;
  private final String detail; // nullable

  public FailureItem(String resourceType, String target, String reason, String detail) {
    this.resourceType = resourceType;
    this.target = target;
    this.reason = reason;
    this.detail = detail;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FailureItem)) {
      return false;
    }
    FailureItem that = (FailureItem) o;
    // resourceType and reason are compared with equals directly, so a null in this object throws
    // NullPointerException; target and detail use the null-safe comparison.
    if (!resourceType.equals(that.resourceType)) {
      return false;
    }
    if (!Intrinsics.areEqual(target, that.target)) {
      return false;
    }
    if (!reason.equals(that.reason)) {
      return false;
    }
    return Intrinsics.areEqual(detail, that.detail);
  }

  public String getReason() {
    return reason;
  }

  @Override
  public int hashCode() {
    int result = resourceType.hashCode();
    // target is dereferenced here, so hashCode needs resourceType, target and reason to be
    // non-null; a null detail adds 0.
    result = 31 * result + target.hashCode();
    result = 31 * result + reason.hashCode();
    result = 31 * result + (detail == null ? 0 : detail.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "FailureItem(resourceType="
        + resourceType
        + ", target="
        + target
        + ", reason="
        + reason
        + ", detail="
        + detail
        + ")";
  }
}
