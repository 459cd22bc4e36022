/*
 * Immutable value holding four edge specs. equals compares all four with null-aware equality, and
 * hashCode combines them with the multiplier 31, counting null as 0, so equal instances hash
 * alike. Example: four specs each hashing to 1 give ((1*31 + 1)*31 + 1)*31 + 1 = 30784.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RectBounds {
    public final EdgeSpec left;
    public final EdgeSpec top;
    public final EdgeSpec right;
    public final EdgeSpec bottom;

    public RectBounds(EdgeSpec left, EdgeSpec top, EdgeSpec right, EdgeSpec bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && (other instanceof RectBounds)) {
            RectBounds gridItemSpan = (RectBounds) other;
            if (Intrinsics.areEqual(this.left, gridItemSpan.left) && Intrinsics.areEqual(this.top, gridItemSpan.top) && Intrinsics.areEqual(this.right, gridItemSpan.right) && Intrinsics.areEqual(this.bottom, gridItemSpan.bottom)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        EdgeSpec leftSpec = this.left;
        int hashCode = (leftSpec != null ? leftSpec.hashCode() : 0) * 31;
        EdgeSpec topSpec = this.top;
        int hashCode2 = (hashCode + (topSpec != null ? topSpec.hashCode() : 0)) * 31;
        EdgeSpec rightSpec = this.right;
        int hashCode3 = (hashCode2 + (rightSpec != null ? rightSpec.hashCode() : 0)) * 31;
        EdgeSpec bottomSpec = this.bottom;
        return hashCode3 + (bottomSpec != null ? bottomSpec.hashCode() : 0);
    }
}
