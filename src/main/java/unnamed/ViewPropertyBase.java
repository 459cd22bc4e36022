/*
 * Base for an animated view property built from keyframes. addPoint collects (time, value) pairs.
 * computeCurve sorts them by time, keeps one value per distinct time and builds a CurveFit from
 * them. evaluate samples that curve, and subclasses apply a sampled value to a View through
 * setProperty. Points must be added and computeCurve called before evaluate is used.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class ViewPropertyBase {
    public CurveFit curveFit;
    public String label;
    public int pointCount = 0;
    /**
     * times and values are parallel arrays holding pointCount pairs; both start at capacity 10 and
     * grow together.
     */
    public int[] times = new int[10];
    public float[] values = new float[10];

    /**
     * computeCurve must have run with at least one point, since curveFit is null until then; the 0
     * selects the curve's first value dimension.
     */
    public final float evaluate(float f) {
        return (float) this.curveFit.getPos((double) f, 0);
    }

    public void addPoint(float f, int i) {
        int length = this.times.length;
        int count = this.pointCount;
        // Both arrays double when full: adding an 11th point to the initial 10 grows each to 20.
        if (length < count + 1) {
            this.times = Arrays.copyOf(this.times, length * 2);
            this.values = Arrays.copyOf(this.values, this.values.length * 2);
        }
        int[] timeArray = this.times;
        int index = this.pointCount;
        timeArray[index] = i;
        this.values[index] = f;
        this.pointCount = index + 1;
    }

    public void computeCurve(int i) {
        int count = this.pointCount;
        if (count == 0) {
            return;
        }
        int[] timeArray = this.times;
        float[] valueArray = this.values;
        // iterative quicksort of the points by time, using an explicit range stack
        int[] stack = new int[timeArray.length + 10];
        stack[0] = count - 1;
        stack[1] = 0;
        int top = 2;
        while (top > 0) {
            int low = stack[top - 1];
            int high = stack[top - 2];
            if (low < high) {
                int pivot = timeArray[high];
                int store = low;
                for (int k = low; k < high; k++) {
                    int time = timeArray[k];
                    // Lomuto partition around the last time in the range, swapping values
                    // alongside times so each pair stays together.
                    if (time <= pivot) {
                        int swapTime = timeArray[store];
                        timeArray[store] = time;
                        timeArray[k] = swapTime;
                        float swapValue = valueArray[store];
                        valueArray[store] = valueArray[k];
                        valueArray[k] = swapValue;
                        store++;
                    }
                }
                int swapTime = timeArray[store];
                timeArray[store] = timeArray[high];
                timeArray[high] = swapTime;
                float swapValue = valueArray[store];
                valueArray[store] = valueArray[high];
                valueArray[high] = swapValue;
                // The left range [low, store-1] replaces the current pair, and the right range
                // [store+1, high] is pushed above it; empty ranges are dropped when popped.
                stack[top - 2] = store - 1;
                stack[top - 1] = low;
                stack[top] = high;
                stack[top + 1] = store + 1;
                top += 2;
            } else {
                top -= 2;
            }
        }
        // Counting starts at 1 because at least one point exists; each change between neighbouring
        // sorted times adds one.
        int uniqueCount = 1;
        for (int k = 1; k < this.pointCount; k++) {
            if (this.times[k - 1] != this.times[k]) {
                uniqueCount++;
            }
        }
        double[] positions = new double[uniqueCount];
        double[][] curveValues = (double[][]) Array.newInstance(double.class, new int[]{uniqueCount, 1});
        int index = 0;
        for (int k = 0; k < this.pointCount; k++) {
            // Only the first point of each run of equal times is kept. The sort is not stable, so
            // for duplicate times the kept value is not necessarily the one added first.
            if (k <= 0 || this.times[k] != this.times[k - 1]) {
                // Times are scaled by 0.01, so time 50 becomes curve position 0.5.
                positions[index] = this.times[k] * 0.01d;
                curveValues[index][0] = (double) this.values[k];
                index++;
            }
        }
        // i selects the curve type passed to CurveFit.get.
        this.curveFit = CurveFit.get(i, positions, curveValues);
    }

    @Override
    public final String toString() {
        String str = this.label;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.pointCount; i++) {
            // Each point adds "[time , value] " to the label, with the value rounded to at most
            // two decimals; for example time 50 and value 1.5 add "[50 , 1.5] ".
            str = MathUtils.startBuilder(str, "[").append(this.times[i]).append(" , ").append(decimalFormat.format((double) this.values[i])).append("] ").toString();
        }
        return str;
    }

    public abstract void setProperty(View view, float value);
}
