/*
 * Resolves an item object to an integer position.
 */
package unnamed;

public interface ItemPositionResolver {
    int resolvePosition(Object item);
}
