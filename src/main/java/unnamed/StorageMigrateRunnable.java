/*
 * Copies two old folders from the root of shared storage into app storage, one after the other,
 * then deletes the second old folder; run does it all in order on whichever thread runs it. The
 * context is held as a plain Object and cast to Launcher only when run needs the external files
 * folder.
 */
package unnamed;

import android.os.Environment;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.util.FileUtil;

import java.io.File;

/**
 * MigrateOrFlingDropRunnable case 0, carried while MigrateOrFlingDropRunnable stays out of the build (its other case needs the
 * drag layer's FlingAnimation, which the first commit lacks): copies .ThemePlay and launcher_oro
 * from shared storage into the app's own folder. Goes when MigrateOrFlingDropRunnable compiles.
 */
public final class StorageMigrateRunnable implements Runnable {
    /**
     * Must be a Launcher when run starts; the cast comes before any copying, so another type
     * throws ClassCastException with nothing copied.
     */
    final Object context;

    public StorageMigrateRunnable(Object obj) {
        this.context = obj;
    }

    @Override
    public final void run() {
                // .ThemePlay goes from the shared storage root into a same-named folder under the
                // external files folder.
                String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ThemePlay/";
                // getExternalFilesDir can return null when shared storage is unavailable; the
                // .ThemePlay copy is then skipped.
                File filesDir = ((Launcher) context).getExternalFilesDir(null);
                String newSdPath = filesDir == null ? null : filesDir.getPath() + "/.ThemePlay/";

                File getPath = new File(sdPath);
                File newGetPath = newSdPath == null ? null : new File(newSdPath);
                try {
                    // Any exception from this copy is swallowed, so the launcher_oro migration
                    // below still runs.
                    if (newGetPath != null)
                        FileUtil.copy(getPath, newGetPath);
                } catch (Exception e) {}
                //迁移旧的 launcher_oro 目录
                String oldPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator + "launcher_oro" + File.separator;
                // This target comes from FileUtil.getBasePath, not from the external files folder
                // used for .ThemePlay.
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
    }
}
