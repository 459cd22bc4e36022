/*
 * Posted work that hides a content-loading progress bar; hide() keeps a bar that only just
 * appeared on screen until its minimum display time has passed.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/** Hides a preview's spinner on its next frame (PreviewSurfaceHandler). Not in the first commit. */
public final class SpinnerHiddenRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;
    public final int kind;

    public SpinnerHiddenRunnable(ContentLoadingProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        progressBar.hide();
    }
}
