/*
 * Has the same three signatures as Registry, so each call can be forwarded to it unchanged.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the registry that DelegatingRegistry passes every call to.
 */
public interface RegistryDelegate {
    boolean accepts(Object value);

    Object find(String key);

    RegistryEntry resolve(String key, ResolveOptions resolveOptions);
}
