/*
 * Registry that forwards accepts, find and resolve unchanged to the delegate given at construction
 * and returns its results as they are. The RegistryConfig passed in is only kept in a public
 * field; none of the three calls reads it.
 */
package unnamed;

public final class DelegatingRegistry implements Registry {
    public final RegistryConfig config;
    public final RegistryDelegate delegate;

    public DelegatingRegistry(RegistryDelegate registryDelegate, RegistryConfig registryConfig) {
        this.config = registryConfig;
        this.delegate = registryDelegate;
    }

    @Override
    public final boolean accepts(Object value) {
        return this.delegate.accepts(value);
    }

    @Override
    public final Object find(String key) {
        return this.delegate.find(key);
    }

    @Override
    public final RegistryEntry resolve(String key, ResolveOptions resolveOptions) {
        return this.delegate.resolve(key, resolveOptions);
    }
}
