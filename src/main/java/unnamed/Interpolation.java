/*
 * A static linear interpolation helper.
 */
package unnamed;

/** Linear interpolation for hq (the gamma-correct colour evaluator): base + fraction * (end - start). Not in the first commit. */
public final class Interpolation {
    /**
     * start only enters as end - start: lerp(10, 2, 0.5, 2) = 2 + 0.5 * 8 = 6.
     */
    public static float lerp(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
