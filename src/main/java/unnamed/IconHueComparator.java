/*
 * Compares two hue anchors by their shortest distance round the circle from hue, and settles ties
 * by the anchor values scaled by sh.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders hue anchors (degrees) by their distance round the colour circle from a hue; sh breaks a
 * tie towards the warmer (1) or cooler (-1) anchor.
 */
public final class IconHueComparator implements Comparator<Integer> {
    public final int hue;
    public final int sh;

    public IconHueComparator(int hue, int sh) {
        this.hue = hue;
        this.sh = sh;
    }

    static int distance(int a, int b) {
        // Example: 350 and 10 differ by 340, and min(340, 20) gives 20.
        int d = Math.abs(a - b) % 360;
        return Math.min(d, 360 - d);
    }

    @Override
    public int compare(Integer a, Integer b) {
        int byDistance = Integer.compare(distance(a, hue), distance(b, hue));
        // With hue 0, anchors 30 and 330 tie at 30: sh 1 puts 30 first, sh -1 puts 330 first, and
        // sh 0 leaves them equal.
        return byDistance != 0 ? byDistance : sh * Integer.compare(a, b);
    }
}
