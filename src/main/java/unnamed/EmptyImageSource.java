/*
 * A singleton marker: the private constructor leaves INSTANCE as the only value, so identity
 * comparison works.
 */
package unnamed;

/** No image. Not in the first commit: written from WallpaperHelper2.getMimeType. */
public final class EmptyImageSource implements ImageSource {
    public static final EmptyImageSource INSTANCE = new EmptyImageSource();

    private EmptyImageSource() {
    }
}
