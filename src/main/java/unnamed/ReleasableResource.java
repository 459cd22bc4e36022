/*
 * Declares a resource that yields a result object and can be released.
 */
package unnamed;

public interface ReleasableResource {
    Object getResult();
    void release();
}
