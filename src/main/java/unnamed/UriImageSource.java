/*
 * An ImageSource that only holds a content Uri, set once in the constructor.
 */
package unnamed;

import android.net.Uri;

/** An image read from a content uri. Not in the first commit: written from WallpaperHelper2.getMimeType. */
public final class UriImageSource implements ImageSource {
    public final Uri uri;

    public UriImageSource(Uri uri) {
        this.uri = uri;
    }
}
