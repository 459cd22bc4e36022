/*
 * Implements Capability with an empty body, so its behaviour comes only from the interface.
 */
package unnamed;

public final class EmptyImplementation implements Capability {
}
