/*
 * Holds a one-element array of attribute resource ids as a shared constant.
 */
package unnamed;

public abstract class Attrs {

    public static final int[] attrIds = {2130969045};
}
