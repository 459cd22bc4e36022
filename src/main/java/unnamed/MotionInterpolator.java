/*
 * configure builds a piecewise-linear velocity profile that covers a distance. getInterpolation
 * then samples the profile by elapsed time and stores the time and offset it used;
 * getCurrentVelocity and isFinished read those values back. phase selects how many velocity ramps
 * apply: one for phase 1, two for phase 2, three for phase 3. configure must run before sampling.
 * startValue and reversed are not assigned here, so they must be set by other code.
 */
package unnamed;

/** Interpolates a motion through acceleration, cruise and deceleration phases. */
public final class MotionInterpolator implements VelocityInterpolator {
    public float accelDistance;
    public float accelTime;
    public float cruiseEnd;
    /**
     * In phase 3, decelTime holds the length of the constant-speed segment, decelRate holds the
     * length of the final ramp to zero, and cruiseEnd is the offset at which that ramp starts.
     */
    public float decelRate;
    public float decelTime;
    public float endSpeed;
    public float lastOutput;
    public float lastProgress;
    public float maxSpeed;
    public int phase;
    public boolean reversed;
    public float startSpeed;
    public float startValue;
    public float target;

    /**
     * Returns the velocity at time f, not a position. Velocity runs linearly from startSpeed to
     * maxSpeed over accelTime, then to endSpeed over decelTime, then to 0 over decelRate, and is 0
     * once the configured phase has no further ramp.
     */
    public final float computePosition(float f) {
        float f2 = this.accelTime;
        if (f <= f2) {
            float f3 = this.startSpeed;
            return f3 + (((this.maxSpeed - f3) * f) / f2);
        }
        int i = this.phase;
        if (i == 1) {
            return 0.0f;
        }
        float f4 = f - f2;
        if (f4 < this.decelTime) {
            float f5 = this.maxSpeed;
            return f5 + (((this.endSpeed - f5) * f4) / this.decelTime);
        }
        if (i == 2) {
            return 0.0f;
        }
        float f6 = f4 - this.decelTime;
        float f7 = this.decelRate;
        if (f6 >= f7) {
            return 0.0f;
        }
        float f8 = this.endSpeed;
        return f8 - f6 * f8 / f7;
    }

    @Override
    public final float getCurrentVelocity() {
        float computePosition = computePosition(this.lastProgress);
        return this.reversed ? -computePosition : computePosition;
    }

    @Override
    public final float getInterpolation(float f) {
        float f2;
        float f3;
        float f4 = this.accelTime;
        // Each branch adds the area under a linear ramp, v0·t + (v1 − v0)·t² / 2T, to the offset
        // already reached at the start of that segment. Past the last segment the result holds at
        // accelDistance, cruiseEnd or target, depending on the phase.
        if (f <= f4) {
            float f5 = this.startSpeed;
            f3 = (((this.maxSpeed - f5) * f * f) / (f4 * 2.0f)) + (f5 * f);
        } else if (this.phase == 1) {
            f3 = this.accelDistance;
        } else {
            float f6 = f - f4;
            float f7 = this.decelTime;
            if (f6 < f7) {
                float f8 = this.accelDistance;
                float f9 = this.maxSpeed;
                f3 = (((this.endSpeed - f9) * f6 * f6) / (f7 * 2.0f)) + ((f9 * f6) + f8);
            } else {
                int i = this.phase;
                if (i == 2) {
                    f3 = this.cruiseEnd;
                } else {
                    float f10 = f6 - f7;
                    float f11 = this.decelRate;
                    if (f10 <= f11) {
                        float f12 = this.cruiseEnd;
                        float f13 = this.endSpeed;
                        f3 = (f12 + (f10 * f13)) - (((f10 * f13) * f10) / (f11 * 2.0f));
                    } else {
                        f3 = this.target;
                    }
                }
            }
        }
        this.lastOutput = f3;
        this.lastProgress = f;
        // An unreversed offset is added to startValue and a reversed one is subtracted.
        if (this.reversed) {
            f2 = this.startValue;
        } else {
            f2 = this.startValue;
            f3 = -f3;
        }
        return f2 - f3;
    }

    @Override
    public final boolean isFinished() {
        // The velocity is compared with its sign, together with the distance still left to target.
        return getCurrentVelocity() < 1.0E-5f && Math.abs(this.target - this.lastOutput) < 1.0E-5f;
    }

    /**
     * f is the starting speed, f2 the distance, f3 the acceleration, f4 the speed cap and f5 a
     * time limit for the cruise-then-brake plan.
     */
    public final void configure(float f, float f2, float f3, float f4, float f5) {
        this.target = f2;
        // A zero start speed is nudged to 1e-4 so that the later divisions by f stay finite.
        if (f == 0.0f) {
            f = 1.0E-4f;
        }
        float f7 = f / f3;
        float f8 = (f * f7) / 2.0f;
        if (f < 0.0f) {
            // When moving away from the target, the peak speed is sqrt(f2·f3 + f²/2). Below the
            // cap this gives a two-ramp triangle; otherwise the profile is a capped trapezoid.
            float sqrt = (float) Math.sqrt((f2 - -f / f3 * f / 2.0f) * f3);
            if (sqrt < f4) {
                this.phase = 2;
                this.startSpeed = f;
                this.maxSpeed = sqrt;
                this.endSpeed = 0.0f;
                float f9 = (sqrt - f) / f3;
                this.accelTime = f9;
                this.decelTime = sqrt / f3;
                this.accelDistance = ((f + sqrt) * f9) / 2.0f;
                this.cruiseEnd = f2;
                this.target = f2;
                return;
            }
            this.phase = 3;
            this.startSpeed = f;
            this.maxSpeed = f4;
            this.endSpeed = f4;
            float f10 = (f4 - f) / f3;
            this.accelTime = f10;
            this.decelRate = f4 / f3;
            float f11 = ((f + f4) * f10) / 2.0f;
            float f12 = this.decelRate * f4 / 2.0f;
            this.decelTime = ((f2 - f11) - f12) / f4;
            this.accelDistance = f11;
            this.cruiseEnd = f2 - f12;
            this.target = f2;
            return;
        }
        // The stopping distance f²/2f3 already reaches the target, so the motion is only a ramp
        // down to 0. For example, f=4, f2=3, f3=2 gives a stopping distance of 4 and accelTime
        // 1.5, and 4·1.5/2 covers 3.
        if (f8 >= f2) {
            this.phase = 1;
            this.startSpeed = f;
            this.maxSpeed = 0.0f;
            this.accelDistance = f2;
            this.accelTime = (f2 * 2.0f) / f;
            return;
        }
        float f13 = f2 - f8;
        float f14 = f13 / f;
        // Cruise at f, then brake. For example, f=2, f2=10, f3=1: the brake takes 2 s over 2, the
        // cruise covers 8 in 4 s, and 6 s is under f5=10, so this plan is used.
        if (f14 + f7 < f5) {
            this.phase = 2;
            this.startSpeed = f;
            this.maxSpeed = f;
            this.endSpeed = 0.0f;
            this.accelDistance = f13;
            this.cruiseEnd = f2;
            this.accelTime = f14;
            this.decelTime = f7;
            return;
        }
        // With the same numbers and f5=5, the peak is sqrt(2+10) ≈ 3.46. The ramp up takes 1.46 s
        // and covers about 4, and the ramp down takes 3.46 s and covers 6.
        float sqrt2 = (float) Math.sqrt((f * f) / 2.0f + (f3 * f2));
        float f15 = (sqrt2 - f) / f3;
        this.accelTime = f15;
        float f6 = sqrt2 / f3;
        this.decelTime = f6;
        if (sqrt2 < f4) {
            this.phase = 2;
            this.startSpeed = f;
            this.maxSpeed = sqrt2;
            this.endSpeed = 0.0f;
            this.accelTime = f15;
            this.decelTime = f6;
            this.accelDistance = ((f + sqrt2) * f15) / 2.0f;
            this.cruiseEnd = f2;
            return;
        }
        // Accelerates to f4, holds f4 for the remaining distance divided by f4, then brakes to 0
        // over f4/f3.
        this.phase = 3;
        this.startSpeed = f;
        this.maxSpeed = f4;
        this.endSpeed = f4;
        float f16 = (f4 - f) / f3;
        this.accelTime = f16;
        this.decelRate = f4 / f3;
        float f17 = ((f + f4) * f16) / 2.0f;
        float f18 = this.decelRate * f4 / 2.0f;
        this.decelTime = ((f2 - f17) - f18) / f4;
        this.accelDistance = f17;
        this.cruiseEnd = f2 - f18;
        this.target = f2;
    }
}
