/*
 * Holds an immutable hue, saturation and lightness triple with value equality. equals compares
 * each component with Float.compare, so two NaN hues count as equal while 0.0f and -0.0f differ.
 * toString prints the components in hue, saturation, lightness order inside HSLColor(...).
 */
package unnamed;

public final class HslColor {
    public final float hue;
    public final float lightness;
    public final float saturation;

    /**
     * Arguments come in hue, saturation, lightness order, not the order the fields are declared
     * in.
     */
    public HslColor(float hue, float saturation, float lightness) {
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HslColor)) {
            return false;
        }
        HslColor hslColor = (HslColor) obj;
        if (Float.compare(this.hue, hslColor.hue) == 0 && Float.compare(this.saturation, hslColor.saturation) == 0 && Float.compare(this.lightness, hslColor.lightness) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.lightness) + TextUtils2.mixFloat(Float.floatToIntBits(this.hue) * 31, this.saturation, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HSLColor(hue=");
        sb.append(this.hue);
        sb.append(", saturation=");
        sb.append(this.saturation);
        sb.append(", lightness=");
        return StringBuilderUtils.appendTail(sb, this.lightness, ")");
    }
}
