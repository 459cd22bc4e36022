/*
 * A Material corner size that scales the shorter side of a rectangle by a fixed fraction, with
 * value equality on that fraction.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float getCornerSize(RectF rect) {
        // For a 200 by 100 rect and a percent of 0.25, this gives 100 × 0.25 = 25.
        return Math.min(rect.width(), rect.height()) * this.percent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PercentCornerSize)) {
            return false;
        }
        PercentCornerSize that = (PercentCornerSize) o;
        float thisPercent = this.percent;
        float thatPercent = that.percent;
        // The floats are compared with ==, so only exactly equal fractions match.
        return thisPercent == thatPercent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
