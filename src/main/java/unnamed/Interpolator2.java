/*
 * A static offset helper for content larger than its view.
 */
package unnamed;

/** Placement helpers. */
public final class Interpolator2 {
    private Interpolator2() {
    }

    /** The offset that shows the part at fraction progress of content (size times scale) overflowing viewSize. */
    public static float center(float size, float scale, float viewSize, float progress) {
        // Content 300 wide in a 100-wide view gives -200 at progress 1 and -100 at 0.5.
        return (viewSize - size * scale) * progress;
    }
}
