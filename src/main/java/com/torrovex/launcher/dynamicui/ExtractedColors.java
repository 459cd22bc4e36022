/*
 * Holds eight slots. A separate flag per slot tells "never set" apart from a colour whose value is
 * 0.
 */
package com.torrovex.launcher.dynamicui;

/** Colours taken from the wallpaper, by index, for the parts of the home screen that follow it. */
public class ExtractedColors {
    private final int[] mColors = new int[8];
    private final boolean[] mSet = new boolean[8];

    public void setColorAtIndex(int index, int color) {
        // The index must be 0 to 7, or the array write throws; getColor, by contrast, checks
        // bounds.
        mColors[index] = color;
        mSet[index] = true;
    }

    /** The colour at the index, or the default when none was taken for it. */
    public int getColor(int index, int defaultColor) {
        return index >= 0 && index < mColors.length && mSet[index] ? mColors[index] : defaultColor;
    }
}
