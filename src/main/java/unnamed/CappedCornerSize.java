/*
 * A Material CornerSize that rounds each corner by the smaller of a fixed maximum and half the
 * shorter side of the bounds. Because of that limit, a corner never grows past a semicircle on a
 * small shape.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class CappedCornerSize implements CornerSize {
    
    public final float maximumCornerSize;

    public CappedCornerSize(float maximumCornerSize) {
        this.maximumCornerSize = maximumCornerSize;
    }

    @Override 
    public float getCornerSize(RectF bounds) {
        // Half of the shorter side. For bounds of 100x40 and a maximum of 30, min(50, 20) gives
        // 20, and min(30, 20) returns 20.
        float bounds2 = Float.min( bounds.width() / 2.0f, bounds.height() / 2.0f);
        return Float.min(this.maximumCornerSize, bounds2);
    }


    @Override 
    public boolean equals(Object other) {
        if (this != other) 
        {
            if (other instanceof CappedCornerSize) 
            {

                // Uses primitive float ==, so a NaN maximum is never equal to any other instance.
                return this.maximumCornerSize == ((CappedCornerSize) other).maximumCornerSize;
            }

            return false;
        }

        return true;
    }

    @Override 
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.maximumCornerSize});
    }
}
