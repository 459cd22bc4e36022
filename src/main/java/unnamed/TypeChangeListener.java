/*
 * A dialog click handler that starts a WallpaperSaveTask for the chosen option and then closes the
 * dialog. target must be a WallpaperSetActivity, which is passed to the task twice.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.welrovan.theme.store.WallpaperSetActivity;

/**
 * The answer to the set screen's "which wallpaper" dialog (kind 1): option 0 home screen, 1 lock
 * screen, 2 both, applied as WallpaperSaveTask's targets 1, 2 and 3.
 */
public final class TypeChangeListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public TypeChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WallpaperSetActivity activity = (WallpaperSetActivity) target;
        // executeOnExecutor runs the task on the shared thread pool, so saves started from
        // repeated dialogs may overlap.
        new WallpaperSaveTask(activity, activity, which + 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        dialog.dismiss();
    }
}
