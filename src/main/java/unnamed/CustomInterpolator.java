/*
 * Finds, by binary search, the two samples around the input and blends linearly between their y
 * values. The tables must be the same length and not empty.
 */
package unnamed;

import android.animation.TimeInterpolator;

/** Interpolates along a curve sampled into ascending x and matching y tables (the caller fills them). */
public final class CustomInterpolator implements TimeInterpolator {
    public float[] xValues;
    public float[] yValues;

    @Override
    public float getInterpolation(float input) {
        // Inputs at or below 0 and at or above 1 return exactly 0 and 1, whatever the tables hold
        // at their ends.
        if (input <= 0f) {
            return 0f;
        }
        if (input >= 1f) {
            return 1f;
        }
        int low = 0;
        int high = xValues.length - 1;
        // With x {0, 0.5, 1} and input 0.75: mid 1 and 0.75 >= 0.5 set low to 1, then the loop
        // stops at low 1, high 2.
        while (high - low > 1) {
            int mid = (low + high) >>> 1;
            if (input < xValues[mid]) {
                high = mid;
            } else {
                low = mid;
            }
        }
        float span = xValues[high] - xValues[low];
        // Two equal x samples would divide by zero, so the lower sample's y is returned instead.
        if (span == 0f) {
            return yValues[low];
        }
        float fraction = (input - xValues[low]) / span;
        // With y {0, 0.8, 1}, input 0.75 gives fraction 0.5, so the result is 0.8 + 0.5 * 0.2 =
        // 0.9.
        return yValues[low] + fraction * (yValues[high] - yValues[low]);
    }
}
