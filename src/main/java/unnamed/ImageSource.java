package unnamed;

/**
 * Where a picked image comes from: a content uri ({@link UriImageSource}) or none
 * ({@link EmptyImageSource}). Not in the first commit: written from WallpaperHelper2.getMimeType.
 */
public interface ImageSource {
}
