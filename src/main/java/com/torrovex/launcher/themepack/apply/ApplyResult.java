/*
 * Holds the outcome of an apply run (a status string, a Summary of counts, the FailureItem list
 * and a count of skipped uninstalled shortcuts) and turns it into JSON and a numeric result code.
 * toJson hands the whole object to the shared Gson, which reads the fields by reflection, so the
 * nested Summary and FailureItem objects are written too. equals, hashCode and toString cover all
 * four fields.
 */
package com.torrovex.launcher.themepack.apply;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Apply 단계 결과의 in-memory 모델.
 *
 * <p>{@link #toJson()} 은 공유 직렬화기 SHARED_GSON 으로 이 객체를 JSON 문자열로 만든다.
 */
public final class ApplyResult {

    public static final Gson SHARED_GSON;

    static {
        // 공유 직렬화기 설정
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        // JSON keys are made by splitting camel case at capitals: skippedUninstalled is written as
        // skipped_uninstalled, and Summary's shortcutsOk as shortcuts_ok.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        SHARED_GSON = builder.create();
    }

    private final String status;
    private final Summary summary;
    private final List<FailureItem> failures;
    private final int skippedUninstalled;

    public ApplyResult(String status, Summary summary, List<FailureItem> failures, int skippedUninstalled) {
        this.status = status;
        this.summary = summary;
        this.failures = failures;
        this.skippedUninstalled = skippedUninstalled;
    }

    public ApplyResult(Summary summary, List<FailureItem> failures) {
        // Convenience form for a failed run: status "failure" gives getResultCode 0, and the
        // skipped count is 0.
        this("failure", summary, failures, 0);
    }

    public List<FailureItem> getFailures() {
        return failures;
    }

    /** status 로부터 결과 코드 추출 (success=-1, partial=1, 그 외=0). */
    public int getResultCode() {
        // A null status throws NullPointerException here, because a switch on a String calls
        // hashCode. For example, "partial" gives 1, while "canceled" or any unknown word gives 0.
        switch (status) {
            case "success":
                return -1;
            case "partial":
                return 1;
            case "failure":
            case "canceled":
            default:
                return 0;
        }
    }

    public String getStatus() {
        return status;
    }

    /** JSON 직렬화. */
    public String toJson() {
        // Gson leaves out null fields by default, so a FailureItem whose detail is null has no
        // detail key in the output.
        return SHARED_GSON.toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApplyResult)) {
            return false;
        }
        ApplyResult that = (ApplyResult) o;
        if (!Intrinsics.areEqual(status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(summary, that.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(failures, that.failures)) {
            return false;
        }
        return skippedUninstalled == that.skippedUninstalled;
    }

    @Override
    public int hashCode() {
        // Unlike equals, which compares with the null-safe Intrinsics.areEqual, this dereferences
        // status, summary and failures, so any of them being null throws NullPointerException.
        int result = status.hashCode();
        result = 31 * result + summary.hashCode();
        result = 31 * result + failures.hashCode();
        result = 31 * result + skippedUninstalled;
        return result;
    }

    @Override
    public String toString() {
        return "ApplyResult(status=" + status + ", summary=" + summary + ", failures=" + failures + ", skippedUninstalled=" + skippedUninstalled + ")";
    }
}
