/*
 * Forwards each animation frame's float value to Workspace.applyAnimatedValue for this workspace.
 * The listener keeps no state of its own.
 */
package com.torrovex.launcher;

import android.animation.ValueAnimator;

final class WorkspaceHotseatFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final Workspace workspace;

    public WorkspaceHotseatFadeListener(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other value type fails this cast with a
        // ClassCastException.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        Workspace.applyAnimatedValue(workspace, floatValue);
    }
}
