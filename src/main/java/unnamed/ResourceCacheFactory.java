/*
 * Builds ColorPickerTask instances over an IndexedSource of count items, all sharing one static
 * MultiTypeHandler.
 */
package unnamed;

public abstract class ResourceCacheFactory {
    public static final MultiTypeHandler policy = new MultiTypeHandler(23);

    public static ColorPickerTask createDataSource(int count, ItemMapper2 mapper) {
        IndexedSource source = new IndexedSource(count);
        return new ColorPickerTask(source, mapper, policy, 14, false);
    }
}
