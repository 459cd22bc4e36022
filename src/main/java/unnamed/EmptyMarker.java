/*
 * Implements Marker with no members, so instances carry only their type.
 */
package unnamed;

public final class EmptyMarker implements Marker {
}
