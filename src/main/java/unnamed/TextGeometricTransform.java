/*
 * Immutable value pairing a horizontal scale with a horizontal skew, compared field by field;
 * IDENTITY is scale 1 with no skew.
 */
package unnamed;

public final class TextGeometricTransform {
    public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform other = (TextGeometricTransform) obj;
        // Uses float ==, so a transform holding NaN equals only itself, through the identity check
        // above.
        if (this.scaleX == other.scaleX && this.skewX == other.skewX) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the raw float bits as 31 * scaleX bits + skewX bits, with int overflow wrapping
        // around.
        return Float.floatToIntBits(this.skewX) + (Float.floatToIntBits(this.scaleX) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextGeometricTransform(scaleX=");
        sb.append(this.scaleX);
        sb.append(", skewX=");
        return MathUtils.appendAndClose(sb, this.skewX, ')');
    }
}
