package unnamed;

/**
 * Absent from the first commit; written for it: DefaultMarker and EmptyMarker implement it.
 */
public interface Marker {
}
