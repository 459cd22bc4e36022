/*
 * Immutable pair of spans compared by value, so two sizes with the same spans count as equal in
 * hashed collections and in equality checks.
 */
package unnamed;

/**
 * A widget's size in cells, as a composed widget's style asks for it (its span_x and span_y); the
 * composed widget's span live data holds it and its wrap view resizes the widget to it.
 */
public final class SpanSize {
    public final int spanX;
    public final int spanY;

    public SpanSize(int spanX, int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpanSize && ((SpanSize) other).spanX == spanX && ((SpanSize) other).spanY == spanY;
    }

    @Override
    public int hashCode() {
        // Mixes both spans to match equals: 2 by 3 hashes to 2 * 31 + 3 = 65.
        return spanX * 31 + spanY;
    }

    @Override
    public String toString() {
        return "SpanSize(spanX=" + spanX + ", spanY=" + spanY + ")";
    }
}
