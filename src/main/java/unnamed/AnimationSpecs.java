/*
 * Publishes five motion specs as static constants, copied from MotionSpecTokens once when the
 * class initializes; defaultSpec takes the standard token, the others their namesakes.
 */
package unnamed;

public abstract class AnimationSpecs {
    public static final MotionSpec defaultSpec;
    public static final MotionSpec fastSpec;
    public static final MotionSpec lowSpec;
    public static final MotionSpec mediumSpec;
    public static final MotionSpec slowSpec;

    static {
        fastSpec = MotionSpecTokens.fast;
        slowSpec = MotionSpecTokens.slow;
        mediumSpec = MotionSpecTokens.medium;
        defaultSpec = MotionSpecTokens.standard;
        lowSpec = MotionSpecTokens.low;
    }
}
