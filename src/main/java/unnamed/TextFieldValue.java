/*
 * Holds text with a selection and an optional composition range, both passed through
 * RangeUtils.clamp with the text length on construction. Equality and hashing cover all three
 * parts, and copy builds a new value, taking chosen parts from an existing one by bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextFieldValue
{
    public final TextSpanValue text;
    public final long selection;
    public final TextSelection composition;

    public TextFieldValue(final int mask, final long selection, final String text) {
        // Mask bit 0x1 replaces the text with an empty string, and 0x2 replaces the selection with
        // TextSelection.ZERO, so mask 3 ignores both arguments.
        this(new TextSpanValue((mask & 0x1) != 0x0 ? "" : text, null, 6), (mask & 0x2) != 0x0 ? TextSelection.ZERO : selection, null);
    }

    public TextFieldValue(final TextSpanValue text, final long selection, final TextSelection composition) {
        this.text = text;
        this.selection = RangeUtils.clamp(text.content.length(), selection);
        TextSelection composition2;
        if (composition != null) {
            // A null composition stays null, and a given one is rebuilt from its clamped value.
            composition2 = new TextSelection(RangeUtils.clamp(text.content.length(), composition.value));
        }
        else {
            composition2 = null;
        }
        this.composition = composition2;
    }

    /**
     * Each set mask bit keeps obj's value: 0x1 the text, 0x2 the selection, 0x4 the composition.
     * Without 0x4 the composition becomes null, because none is passed in, so mask 7 reproduces
     * obj.
     */
    public static TextFieldValue copy(final TextFieldValue obj, TextSpanValue text, long selection, int mask) {
        if ((mask & 0x1) != 0x0) {
            text = obj.text;
        }
        if ((mask & 0x2) != 0x0) {
            selection = obj.selection;
        }
        final TextSelection composition = (mask & 0x4) != 0x0 ? obj.composition : null;
        return new TextFieldValue(text, selection, composition);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextFieldValue)) {
            return false;
        }
        final TextFieldValue textFieldValue = (TextFieldValue)o;
        final long selection = textFieldValue.selection;
        return TextSelection.areEqual(this.selection, selection) && Intrinsics.areEqual(this.composition, textFieldValue.composition) && Intrinsics.areEqual(this.text, textFieldValue.text);
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.text.hashCode() * 31;
        final int seed = TextSelection.SEED;
        // Selection and composition are folded like Long.hashCode, with the high 32 bits XORed
        // into the low ones, and mixed with the text hash by factors of 31.
        final int n = ((int)(this.selection ^ this.selection >>> 32) + hashCode) * 31;
        int compositionHash;
        if (this.composition != null) {
            compositionHash = (int)(this.composition.value ^ this.composition.value >>> 32);
        }
        else {
            compositionHash = 0;
        }
        return n + compositionHash;
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.text + "', selection=" + TextSelection.asString(this.selection) + ", composition=" + this.composition + ')';
    }

    static {
        // Reading this static field makes WallpaperTaskHolder initialize when this class does.
        final StateSaver saver = WallpaperTaskHolder.DEFAULT;
    }
}
