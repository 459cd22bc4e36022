/*
 * Chooses its work by kind and casts context to match, so the object passed must be a Launcher for
 * kind 0 and a FlingAnimation for any other kind. Kind 0 copies the .ThemePlay folder from the
 * shared storage root into the app's external files folder. It then moves the launcher_oro folder
 * into FileUtil's base path. Other kinds leave spring-loaded drag mode first, then complete the
 * drop on the animation's target with its drag object.
 */
package com.torrovex.launcher.util;

import android.os.Environment;

import com.torrovex.launcher.Launcher;

import java.io.File;

/**
 * One Runnable type for two jobs chosen by kind: 0 migrates storage for a Launcher; any other
 * value finishes a fling drop on a FlingAnimation.
 */
final class MigrateOrFlingDropRunnable implements Runnable {
    public final int kind;
    final Object context;

    public MigrateOrFlingDropRunnable(int kind, Object obj) {
        this.kind = kind;
        this.context = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 :
                String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ThemePlay/";
                // getExternalFilesDir can return null when shared storage is unavailable; the
                // .ThemePlay copy is then skipped.
                File filesDir = ((Launcher) context).getExternalFilesDir(null);
                String newSdPath = filesDir == null ? null : filesDir.getPath() + "/.ThemePlay/";

                File getPath = new File(sdPath);
                File newGetPath = newSdPath == null ? null : new File(newSdPath);
                try {
                    // A failure here is swallowed, so the launcher_oro step below still runs.
                    if (newGetPath != null)
                        FileUtil.copy(getPath, newGetPath);
                } catch (Exception e) {}
                //迁移旧的 launcher_oro 目录
                String oldPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator + "launcher_oro" + File.separator;
                String goalPath = FileUtil.getBasePath();
                File getOldPath = new File(oldPath);
                File getGoalPath = new File(goalPath);
                try {
                    if(getOldPath.exists())
                        FileUtil.copy(getOldPath, getGoalPath);
                    // The old folder is deleted even when it was not copied; a failed copy is only
                    // logged, so files that did not copy are lost.
                    FileUtil.deleteFolder(oldPath);
                } catch (Exception e) {}
                break;
            default :
                Launcher launcher = FlingAnimation.getLauncher((FlingAnimation) context);
                launcher.exitSpringLoadedDragMode();
                FlingAnimation.getDropTarget((FlingAnimation) context).completeDrop(((FlingAnimation) context).mDragObject);
        }
    }
}
