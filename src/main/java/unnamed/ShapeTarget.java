package unnamed;

/**
 * Absent from the first commit; written for it: the shape a RadiusProperty applies to.
 */
public interface ShapeTarget {
}
