/*
 * Callers must fill the public fields before use: knots in ascending order, one row in values per
 * knot with equal row lengths, and scratch at least one row long for vector extrapolation. Slopes
 * come from the segment that contains the clamped time. Positions interpolate inside the knot
 * range and extend along the end-segment slopes outside it. Fewer than two knots give a zero
 * slope, and an empty knots array fails at the first index.
 */
package unnamed;

/**
 * Piecewise linear interpolation through sample points, extended linearly beyond the first and
 * last sample.
 */
public final class SplineInterpolator extends MathUtil {

    public double[]   knots;         //!< the time value of the sample points
    public double[][] values;       //!< the value of the sample points
    public double[] scratch;        // slope buffer used when extrapolating

    public SplineInterpolator() {
        super(0);
    }

    @Override
    public double getSlope(double t) {
        double[] tj = knots;
        int l = tj.length;
        // Clamping makes any time outside the range use the slope of the first or last segment.
        if (t < tj[0]) {
            t = tj[0];
        } else if (t >= tj[l - 1]) {
            t = tj[l - 1];
        }
        for (int i = 0; i < l - 1; i++) {
            // At an interior knot the left segment wins: knots {0,1,3} with values {0},{2},{8}
            // give slope 2 at t=1, not 3.
            if (t <= tj[i + 1]) {
                // Equal adjacent knots make h zero, which gives an infinite or NaN slope rather
                // than an exception.
                double h = tj[i + 1] - tj[i];
                double[] pk = values[i];
                // Only the first column is used; the vector overload below fills every column.
                return (values[i + 1][0] - pk[0]) / h;
            }
        }
        return 0;
    }

    @Override
    public void getSlope(double t, double[] v) {
        double[] tj = knots;
        int l = tj.length;
        int n = values[0].length;

        if (t <= tj[0]) {
            t = tj[0];
        } else if (t >= tj[l - 1]) {
            t = tj[l - 1];
        }
        for (int i = 0; i < l - 1; i++) {
            if (t <= tj[i + 1]) {
                double h = tj[i + 1] - tj[i];
                for (int j = 0; j < n; j++) {
                    double[] pk = values[i];
                    v[j] = (values[i + 1][j] - pk[j]) / h;
                }
                return;
            }
        }
    }

    @Override
    public double[] getTimePoints() {
        return knots;
    }

    @Override
    public double getPos(double t) {
        double[][] sample = values;
        double[] ts = knots;
        int i, length = ts.length;
        double h;
        if (t <= ts[0]) {
            h = t - ts[0];
            // Extends the line past the ends: with the knots above, t=-1 gives 0-1*2=-2 and t=4
            // gives 8+1*3=11.
            return sample[0][0] + h * (getSlope(ts[0]));
        }
        if (t >= ts[length - 1]) {
            h = t - ts[length - 1];
            return sample[length - 1][0] + h * (getSlope(ts[length - 1]));
        }
        for (i = 0; i < length - 1; i++) {
            if (t == ts[i]) {
                return sample[i][0];
            }
            if (t < ts[i + 1]) {
                double ht = ts[i + 1] - ts[i];
                h = t - ts[i];
                // p is the fraction of the way through the segment: t=2 gives p=(2-1)/2=0.5, and
                // 2*0.5+0.5*8=5.
                double p = h / ht;
                return sample[i][0] * (1 - p) + p * sample[i + 1][0];
            }
        }
        // Reached only when t is NaN, since every comparison above fails for it.
        return 0;
    }

    @Override
    public void getPos(double t, double[] v) {
        // scratch is overwritten with end slopes on each out-of-range call and is shared by all
        // calls on this instance.
        double[] h = scratch;
        final double[] tj = knots;
        int l = tj.length;
        int n = values[0].length;
        double[][] y = values;
        // 根据曲线时间进行插值, y(t), y取值
        if (t <= tj[0]) {
            getSlope(tj[0], h);
            for (int j = 0; j < n; j++) {
                v[j] = y[0][j] + (t - tj[0]) * h[j];
            }
        } else if (t >= tj[l - 1]) {
            getSlope(tj[l - 1], h);
            for (int j = 0; j < n; j++) {
                v[j] = y[l - 1][j] + (t - tj[l - 1]) * h[j];
            }
        } else {
            for (int i = 0; i < tj.length - 1; i++) {
                // There is no break here: for ascending knots the next test also holds, and
                // interpolating with fraction 0 writes the same values again.
                if (t == tj[i]) {
                    for (int j = 0; j < n; j++) {
                        v[j] = y[i][j];
                    }
                }
                if (t < tj[i + 1]) {
                    double h0 = tj[i + 1] - tj[i];
                    double interplate = (t - tj[i]) / h0;
                    for (int j = 0; j < n; j++) {
                        v[j] = (1 - interplate) * y[i][j] + interplate * y[i + 1][j];
                    }
                    break;
                }
            }
        }
    }

    /**
     * Float twin of the double overload above: the same steps, with each result narrowed to float.
     */
    @Override
    public void getPos(double t, float[] v) {
        double[] h = scratch;
        final double[] tj = knots;
        int l = tj.length;
        int n = values[0].length;
        double[][] y = values;
        // 根据曲线时间进行插值, y(t), y取值
        if (t <= tj[0]) {
            getSlope(tj[0], h);
            for (int j = 0; j < n; j++) {
                v[j] = (float) (y[0][j] + (t - tj[0]) * h[j]);
            }
        } else if (t >= tj[l - 1]) {
            getSlope(tj[l - 1], h);
            for (int j = 0; j < n; j++) {
                v[j] = (float) (y[l - 1][j] + (t - tj[l - 1]) * h[j]);
            }
        } else {
            for (int i = 0; i < tj.length - 1; i++) {
                if (t == tj[i]) {
                    for (int j = 0; j < n; j++) {
                        v[j] = (float) y[i][j];
                    }
                }
                if (t < tj[i + 1]) {
                    double h0 = tj[i + 1] - tj[i];
                    double interplate = (t - tj[i]) / h0;
                    for (int j = 0; j < n; j++) {
                        v[j] = (float) ((1 - interplate) * y[i][j]
                                + interplate * y[i + 1][j]);
                    }
                    break;
                }
            }
        }
    }

}
