/*
 * Marker interface that only extends MarkerElement and declares nothing further.
 */
package unnamed;

public interface CompositeMarker extends MarkerElement {}
