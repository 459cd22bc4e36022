/*
 * Holds one shared DefaultEntry, constructed with 0, for DefaultsSource implementations.
 */
package unnamed;

public abstract class Defaults implements DefaultsSource {
    public static final DefaultEntry DEFAULT_INSTANCE = new DefaultEntry(0);
}
