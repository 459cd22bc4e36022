/*
 * One-shot listener for a workspace layout transition. When the last animated child finishes, it
 * unhooks itself and calls getScrollForPage for page 0.
 */
package com.torrovex.launcher;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

final class WorkspaceLayoutTransitionListener implements LayoutTransition.TransitionListener {
    final Workspace workspace;

    public WorkspaceLayoutTransitionListener(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public final void endTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int transitionType) {
        // endTransition fires for each animated child. The listener removes itself only once the
        // whole transition has stopped, so this branch runs once per transition.
        if (!layoutTransition.isRunning()) {
            // Removed here, so a later transition does not call back into this listener.
            layoutTransition.removeTransitionListener(this);
            workspace.getScrollForPage(0);
        }
    }

    @Override
    public final void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int transitionType) {
    }
}
