/*
 * Declares looking up a ServiceHolder by class key and checking whether a key is present.
 */
package unnamed;

public interface ServiceRegistry {
    ServiceHolder getService(Class<?> key);

    boolean hasService(Class<?> key);
}
