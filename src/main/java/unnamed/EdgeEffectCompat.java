package unnamed;

import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {

    /**
     * Calls {@link android.widget.EdgeEffect#onPull(float, float)} on the given effect.
     *
     * @param edgeEffect    The EdgeEffect instance to invoke
     * @param deltaDistance Change in distance since the last call.
     * @param displacement  The displacement from the starting side of the effect.
     */
    public static void pull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }

}
