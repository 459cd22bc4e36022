/*
 * Maps a workspace double tap to the launcher's gesture action 7. It is gated by a check on this
 * workspace and by a static switch.
 */
package com.torrovex.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torrovex.launcher.data.UserFonts;

/**
 * Double-tap listener for the workspace. The gesture action runs only when the workspace can take
 * the double tap and double-tap gestures are switched on.
 */
final class WorkspaceDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final Workspace workspace;

    public WorkspaceDoubleTapListener(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // mDoubleTapGestureOn is static, so one switch covers every Workspace instance.
        if (Workspace.canHandleDoubleTap(workspace) && Workspace.mDoubleTapGestureOn) {
            UserFonts.startGestureAction(7, workspace.mLauncher);
        }
        // Always returns the base result, so this listener never reports the tap as consumed on
        // its own.
        return super.onDoubleTap(motionEvent);
    }
}
