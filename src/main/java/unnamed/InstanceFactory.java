/*
 * A one-method interface for code that produces objects on demand.
 */
package unnamed;

/** Makes a new instance of the type it was made for. */
public interface InstanceFactory {
    Object createInstance();
}
