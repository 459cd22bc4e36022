/*
 * Declares a registry's three operations; resolve differs from find in taking options and
 * returning a RegistryEntry rather than a plain Object.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: what DelegatingRegistry implements: whether it accepts a value, a lookup by key, and a resolution with options.
 */
public interface Registry {
    boolean accepts(Object value);

    Object find(String key);

    RegistryEntry resolve(String key, ResolveOptions resolveOptions);
}
