package unnamed;

public abstract class KeyframeConfig {

    public static final float MAX_SCALE;

    static {
        // The on/off keyframes span 0 to 999 with a step between 499 and 500.
        IntKeyframeMap empty = KeyframeMaps.EMPTY;
        IntKeyframeMap keyframes = new IntKeyframeMap();
        Float on = 1.0F;
        EasingCurve curve = EasingCurves.DEFAULT;
        // On for the first half of the cycle, off for the second
        keyframes.set(0, new KeyframeValue(on, curve));
        keyframes.set(499, new KeyframeValue(on, curve));
        Float off = 0.0F;
        keyframes.set(500, new KeyframeValue(off, curve));
        keyframes.set(999, new KeyframeValue(off, curve));
        // MAX_SCALE does not depend on the keyframe map built above.
        MAX_SCALE = 2f;
    }
}
