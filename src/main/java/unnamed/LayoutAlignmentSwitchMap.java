/*
 * Maps each Layout.Alignment ordinal to a switch case number: ALIGN_CENTER gets 1 and every other
 * alignment keeps 0.
 */
package unnamed;

import android.text.Layout;

public abstract class LayoutAlignmentSwitchMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        int[] alignments = new int[Layout.Alignment.values().length];
        try {
            alignments[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$text$Layout$Alignment = alignments;
    }
}
