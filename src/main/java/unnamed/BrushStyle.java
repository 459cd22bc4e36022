/*
 * Models a style made from a brush value plus an opacity, and implements the Size contract. It
 * reports no solid color and exposes the brush and the alpha, and merging is delegated to
 * StyleMerger.mergeStyles. Equality compares both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BrushStyle implements Size {
    public final BrushValue value;
    public final float alpha;

    public BrushStyle(BrushValue value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override // unnamed.Size
    public final float getAlpha() {
        return this.alpha;
    }

    @Override // unnamed.Size
    public final long getColor() {
        int marker = ColorConstants.marker;
        // The color is always the unspecified constant, so callers get the paint from getBrush
        // instead.
        return ColorConstants.unspecified;
    }

    @Override // unnamed.Size
    public final Size merge(Size other) {
        return StyleMerger.mergeStyles(this, other);
    }

    @Override // unnamed.Size
    public final Size orElse(ValueSupplier valueSupplier) {
        // The supplier is invoked only when this style equals UnspecifiedStyle.INSTANCE; otherwise
        // this style is returned and the supplier is never called.
        return !equals(UnspecifiedStyle.INSTANCE) ? this : (Size) valueSupplier.invoke();
    }

    @Override // unnamed.Size
    public final TextUnit getBrush() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushStyle)) {
            return false;
        }
        BrushStyle other = (BrushStyle) obj;
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the bit-based floatToIntBits used in hashCode.
        return Float.compare(this.alpha, other.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        // Assumes value is non-null; a null value would make this throw NullPointerException.
        return Float.floatToIntBits(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrushStyle(value=");
        sb.append(this.value);
        sb.append(", alpha=");
        return MathUtils.appendAndClose(sb, this.alpha, ')');
    }
}
