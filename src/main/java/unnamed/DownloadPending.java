package unnamed;

/** The theme download waits to start. */
public final class DownloadPending extends DownloadState {
}
