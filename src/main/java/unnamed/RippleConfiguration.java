/*
 * Value object whose only state is a ripple color, fixed at ColorValues.defaultColor. Equality,
 * hashing and the string form all go through ColorValues on that color.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color = ColorValues.defaultColor;

    public RippleConfiguration() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RippleConfiguration) {
            return ColorValues.equal(this.color, ((RippleConfiguration) obj).color);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The color hash times 31, consistent with equals, which compares only the color.
        return ColorValues.hash(this.color) * 31;
    }

    @Override
    public final String toString() {
        return "RippleConfiguration(color=" + ColorValues.describe(this.color) + ", rippleAlpha=null)";
    }
}
