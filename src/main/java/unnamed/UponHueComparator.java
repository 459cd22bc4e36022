/*
 * Sorts hues by IconHueComparator.distance from the fixed hue, nearest first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders the foreground images' hue anchors by their distance round the colour circle from a hue.
 */
public final class UponHueComparator implements Comparator<Integer> {
    public final int hue;

    public UponHueComparator(int hue) {
        this.hue = hue;
    }

    @Override
    public int compare(Integer a, Integer b) {
        // Integer.compare cannot overflow the way subtraction could, and a null element throws on
        // unboxing.
        return Integer.compare(IconHueComparator.distance(a, hue), IconHueComparator.distance(b, hue));
    }
}
