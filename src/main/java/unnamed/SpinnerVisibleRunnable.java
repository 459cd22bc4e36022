/*
 * Posted work that shows a content-loading progress bar; show() first waits out the bar's short
 * delay, so a bar hidden within that delay never appears.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/** Shows a preview's spinner on its next frame (PreviewSurfaceHandler). Not in the first commit. */
public final class SpinnerVisibleRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;
    public final int kind;

    public SpinnerVisibleRunnable(ContentLoadingProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        progressBar.show();
    }
}
