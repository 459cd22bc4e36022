/*
 * Declares one operation that combines two long values under a layout direction.
 */
package unnamed;

public interface LongTransform {
    public long computeSpan(long first, long second, LayoutDirection layoutDirection);
}
