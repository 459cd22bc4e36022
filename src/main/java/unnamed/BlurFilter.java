/*
 * Scales a fixed blur radius to the icon's size, never below 1 px; for example, a radius of 8 on a
 * 96 px icon gives 4 px.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;

/** The soft shadow drawn under a shaped icon: its blur radius, in px of a 192 px icon. */
public final class BlurFilter {
    public final float radius;

    public BlurFilter(float radius) {
        this.radius = radius;
    }

    /** The blur for an icon of size px. */
    public MaskFilter forSize(int size) {
        return new BlurMaskFilter(Math.max(1f, radius * size / 192f), BlurMaskFilter.Blur.NORMAL);
    }
}
