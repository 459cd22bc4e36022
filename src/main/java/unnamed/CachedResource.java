/*
 * Mutable holder of one int, configFlags, which callers read and set directly.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: an entry of the resource cache that ConfigurationWatcher prunes: the configuration flags it depends on.
 */
public class CachedResource {
    public int configFlags;
}
