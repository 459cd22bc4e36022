/*
 * Holds transformed text and its offset mapping in final fields, with value equality over both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TransformedText {
    public final TextSpanValue text;
    public final PairBoundClamp offsetMapping;

    public TransformedText(TextSpanValue str, PairBoundClamp offsetMapping) {
        this.text = str;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        // Equal only when other is a TransformedText whose text matches by Intrinsics.areEqual,
        // which accepts two nulls, and whose offsetMapping matches by equals.
        if (other instanceof TransformedText)
            if (Intrinsics.areEqual(text, ((TransformedText) other).text))
                if (offsetMapping.equals(((TransformedText) other).offsetMapping))
                    return true;

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes as 31 x text hash + mapping hash, consistent with equals.
        int result = text.hashCode();
        result = 31*result + offsetMapping.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + text + ", offsetMapping=" + offsetMapping + ")";
    }
}
