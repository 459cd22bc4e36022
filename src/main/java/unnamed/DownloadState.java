package unnamed;

/**
 * A theme download's state, as the theme detail screen's view model posts it and ChangeListener's
 * kind 7 shows it on the download button: pending, progress, completed or failed.
 */
public abstract class DownloadState {
}
