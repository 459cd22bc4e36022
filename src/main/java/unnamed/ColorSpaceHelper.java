/*
 * A single static conversion; the class cannot be instantiated.
 */
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaceHelper {
    private ColorSpaceHelper() {
    }

    /** Converts an encoded value to linear light with the RGB colour space's electro-optical transfer function. */
    public static double transfer(ColorSpace colorSpace, double value) {
        // A colour space that is not RGB, such as CIE Lab, throws ClassCastException here.
        return ((ColorSpace.Rgb) colorSpace).getEotf().applyAsDouble(value);
    }
}
