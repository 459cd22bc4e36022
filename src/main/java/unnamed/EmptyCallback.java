/*
 * Handle implementation with no members of its own, adding no behaviour.
 */
package unnamed;

public final class EmptyCallback implements Handle {
}
