/*
 * Lets a caller get a matched view back from a walk that reports only true or false. The inner
 * operator decides, and this one records the view.
 */
package com.torrovex.launcher;

import android.view.View;

/**
 * Wraps another operator and stores the view it matches in result[0]. The array needs at least one
 * slot.
 */
final class WorkspaceFirstMatchOperator implements Workspace$ItemOperator {
    final Workspace$ItemOperator operator;
    final View[] result;

    public WorkspaceFirstMatchOperator(Workspace$ItemOperator itemOperator, View[] viewArr) {
        this.operator = itemOperator;
        this.result = viewArr;
    }

    @Override
    public final boolean evaluate(View view, ItemInfo itemInfo) {
        if (operator.evaluate(view, itemInfo)) {
            // Overwritten on each match, so result[0] holds the latest view the inner operator
            // accepted.
            result[0] = view;
            // Passing true on means a walk that stops at the first match leaves that view in
            // result[0].
            return true;
        }
        return false;
    }
}
