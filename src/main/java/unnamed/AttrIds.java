/*
 * Exposes one shared static array holding two integer constants.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] attrIds = {2130969221, 2130969699};
}
