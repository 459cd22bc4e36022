/*
 * On any dismissal of the dialog, cancels the adapter's current download task if there is one and
 * it has not finished.
 */
package unnamed;

import android.content.DialogInterface;

/** The live wallpaper list's download dialog: closing it (back) stops a download still running. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final LiveWallpaperAdapter adapter;

    public DialogDismissListener(LiveWallpaperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        WallpaperDownloadTask task = adapter.downloadTask;
        // A FINISHED task is left alone. cancel(true) also allows the task's running thread to be
        // interrupted.
        if (task != null && task.getStatus() != android.os.AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
    }
}
