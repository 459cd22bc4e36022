/*
 * Wraps a download failure's message in an immutable state object.
 */
package unnamed;

/** The theme download failed; message tells why. */
public final class DownloadFailed extends DownloadState {
    public final String message;

    public DownloadFailed(String message) {
        this.message = message;
    }
}
