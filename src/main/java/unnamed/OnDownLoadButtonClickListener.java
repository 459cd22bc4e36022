package unnamed;

/**
 * What a DownLoadButton hands its clicks to: the theme detail screen, which the click's handler
 * reads the theme and its view model from.
 */
public interface OnDownLoadButtonClickListener {
}
