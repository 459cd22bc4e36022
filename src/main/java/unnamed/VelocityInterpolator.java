/*
 * Maps progress to an interpolated value while exposing its current velocity and whether it has
 * finished.
 */
package unnamed;

/** An interpolator that reports its current velocity and whether it has come to rest (MotionInterpolator). Not in the first commit. */
public interface VelocityInterpolator {
    float getCurrentVelocity();

    float getInterpolation(float progress);

    boolean isFinished();
}
