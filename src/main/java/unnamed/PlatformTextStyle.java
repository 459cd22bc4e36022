/*
 * Value wrapper around one nullable paragraph style, compared with null-aware equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformTextStyle {
    public final PlatformParagraphStyle paragraphStyle;

    public PlatformTextStyle(PlatformParagraphStyle paragraphStyle) {
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformParagraphStyle platformParagraphStyle = ((PlatformTextStyle) obj).paragraphStyle;
        if (!Intrinsics.areEqual(this.paragraphStyle, platformParagraphStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every non-null style hashes to the same constant and null hashes to 0. This stays
        // consistent with equals because equal instances are either both null or both non-null.
        if (this.paragraphStyle != null) {
            return 38347;
        }
        return 0;
    }

    @Override
    public final String toString() {
        // The span style is always printed as null, since no such field exists.
        return "PlatformTextStyle(spanStyle=null, paragraphSyle=" + this.paragraphStyle + ")";
    }
}
