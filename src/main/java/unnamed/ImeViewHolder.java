/*
 * Ends a live wallpaper download for the list that started it: it closes the progress dialog, then
 * runs the follow-up or shows a failure toast.
 */
package unnamed;

import android.widget.Toast;

import com.welrovan.oreo.R;

/**
 * The live wallpaper list's download listener (kind 13, the one kind the build's callers make): the
 * download's dialog closes; a finished download runs the follow-up that applies the wallpaper, a
 * failed one says so.
 */
public final class ImeViewHolder {
    public final int kind;
    public final Object owner;
    public final Object next;

    public ImeViewHolder(int kind, Object owner, Object next) {
        this.kind = kind;
        this.owner = owner;
        this.next = next;
    }

    /**
     * owner must be a LiveWallpaperAdapter and next a Runnable, or the casts throw; the dialog is
     * dismissed only while it is showing.
     */
    public void onDownloadFinished(boolean done) {
        LiveWallpaperAdapter adapter = (LiveWallpaperAdapter) owner;
        if (adapter.progressDialog != null && adapter.progressDialog.isShowing()) {
            adapter.progressDialog.dismiss();
        }
        if (done) {
            ((Runnable) next).run();
        } else {
            Toast.makeText(adapter.context, R.string.livewp_download_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
