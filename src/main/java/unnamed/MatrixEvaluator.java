/*
 * Interpolates between two Matrix values for Android property animation, blending each stored
 * value linearly by the fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    /**
     * The result matrix and both arrays are reused on every call, so a returned Matrix is
     * overwritten by the next evaluation.
     */
    public final Matrix resultMatrix = new Matrix();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix start = (Matrix) startValue;
        Matrix end = (Matrix) endValue;
        start.getValues(this.startValues);
        end.getValues(this.endValues);

        // Each of the nine matrix values is interpolated on its own.
        for (int i = 0; i < 9; i++) {
            float s = this.startValues[i];
            // The result is written over endValues: start 1, end 3 and fraction 0.25 give 1.5.
            this.endValues[i] = (this.endValues[i] - s) * fraction + s;
        }

        this.resultMatrix.setValues(this.endValues);
        return this.resultMatrix;
    }
}
