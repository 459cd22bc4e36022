/*
 * Wraps a single long so it can serve as a WallpaperInfo3Key.
 */
package unnamed;

public final class LongValue implements WallpaperInfo3Key {
    public final long value;

    public LongValue(final long value) {
        this.value = value;
    }
}
