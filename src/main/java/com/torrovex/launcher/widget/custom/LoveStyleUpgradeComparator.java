/*
 * Comparator that sorts SamsungClockWidgetBean elements so that those styled "love" come first.
 * Anything that is not such a bean fails at the casts.
 */
package com.torrovex.launcher.widget.custom;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

// Orders beans with the "love" style before all others.
public final class LoveStyleUpgradeComparator implements Comparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final SamsungClockWidgetBean samsungClockWidgetBean = (SamsungClockWidgetBean) o1;
        final SamsungClockWidgetBean samsungClockWidgetBean2 = (SamsungClockWidgetBean) o2;
        samsungClockWidgetBean.getClass();
        samsungClockWidgetBean2.getClass();
        // Intrinsics.areEqual handles nulls, so a bean with a null style counts as not "love" and
        // is never an error.
        if (Intrinsics.areEqual(samsungClockWidgetBean.getStyle(), "love") && !Intrinsics.areEqual(samsungClockWidgetBean2.getStyle(), "love")) {
            return -1;
        }
        if (Intrinsics.areEqual(samsungClockWidgetBean2.getStyle(), "love") && !Intrinsics.areEqual(samsungClockWidgetBean.getStyle(), "love")) {
            return 1;
        }
        // Returning 0 within a group means a stable sort keeps, for example, three non-love beans
        // in their original relative order.
        return 0;
    }
}
