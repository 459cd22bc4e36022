package unnamed;

/** The theme download has finished. */
public final class DownloadCompleted extends DownloadState {
}
