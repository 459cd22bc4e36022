package unnamed;

/**
 * Absent from the first commit; written for it: CompositeMarker extends it.
 */
public interface MarkerElement {
}
