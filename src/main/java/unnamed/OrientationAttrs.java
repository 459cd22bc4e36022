/*
 * Holds a one-entry attribute array for reading the platform orientation attribute.
 */
package unnamed;

public abstract class OrientationAttrs {
    public static final int[] orientationAttrs = {android.R.attr.orientation};
}
