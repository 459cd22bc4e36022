/*
 * Wraps Layout's offset-to-line lookup, clamping at both ends of the text and using a direction
 * flag to settle offsets that fall on a line boundary.
 */
package unnamed;

import android.text.Layout;

/** Line lookups on a text layout (BidiLayoutHelper). Not in the first commit: written from its caller. */
public final class LayoutLines {
    private LayoutLines() {
    }

    /**
     * The line of an offset; an offset on a line boundary belongs to the line before it when
     * upstream is set, else to the line after it.
     */
    public static int lineForOffset(Layout layout, int offset, boolean upstream) {
        if (offset <= 0) {
            return 0;
        }
        if (offset >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int line = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (lineStart != offset && lineEnd != offset) {
            return line;
        }
        if (upstream) {
            return lineStart == offset ? line - 1 : line;
        }
        return lineStart == offset ? line : line + 1;
    }
}
