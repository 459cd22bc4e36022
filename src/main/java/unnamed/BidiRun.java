/*
 * Plain immutable value holder; all three fields are final and set only by the constructor.
 */
package unnamed;

/** One bidi run of a line: its text range and direction (BidiLayoutHelper.getCursorX). Not in the first commit. */
public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }
}
