/*
 * Runnable the workspace uses for three follow-up jobs, chosen by an int mode. Each branch touches
 * only workspace state or the wallpaper manager.
 */
package com.torrovex.launcher;

import android.app.WallpaperManager;
import android.graphics.Point;

/**
 * One runnable serves three jobs, picked by mode: 0 syncs the wallpaper size, 1 ends a
 * view-into-place animation, and any other value finishes an animation.
 */
final class WorkspaceWallpaperOrAnimationEndRunnable implements Runnable {
    /**
     * Fixed at construction. Values other than 0 and 1 all take the default branch.
     */
    public final int mode;
    final Workspace workspace;

    public WorkspaceWallpaperOrAnimationEndRunnable(Workspace workspace, int mode) {
        this.mode = mode;
        this.workspace = workspace;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The target size comes from the object LauncherAppState.getIDP returns for this
                // context. It is read fresh on every run.
                Point defaultWallpaperSize = LauncherAppState.getIDP(workspace.getContext()).defaultWallpaperSize;
                WallpaperManager wallpaperManager = workspace.mWallpaperManager;
                // New dimensions are suggested only when either side differs, so an unchanged size
                // makes no call to the wallpaper manager.
                if (defaultWallpaperSize.x != wallpaperManager.getDesiredMinimumWidth() || defaultWallpaperSize.y != wallpaperManager.getDesiredMinimumHeight()) {
                    wallpaperManager.suggestDesiredDimensions(defaultWallpaperSize.x, defaultWallpaperSize.y);
                }
                break;
            case 1:
                // The flag is cleared first, so updateChildrenLayersEnabled runs with the
                // workspace no longer marked as animating a view into place.
                workspace.mAnimatingViewIntoPlace = false;
                workspace.updateChildrenLayersEnabled(false);
                break;
            // Covers every mode other than 0 and 1.
            default:
                workspace.onPageEndTransition();
                break;
        }
    }
}
