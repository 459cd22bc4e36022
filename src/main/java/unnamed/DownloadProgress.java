/*
 * Pairs downloaded and total counts in one immutable state; DownloadThemeBlock fills them from the
 * downloader's callback.
 */
package unnamed;

/** The theme download has downloaded so many of total bytes. */
public final class DownloadProgress extends DownloadState {
    public final int downloaded;
    public final int total;

    public DownloadProgress(int downloaded, int total) {
        this.downloaded = downloaded;
        this.total = total;
    }
}
