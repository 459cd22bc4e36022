/*
 * Computes an angle, as a double, from a Coordinate.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: an angle worked out from a coordinate (AngleSource: a fixed angle, or the coordinate's angle turned by a value).
 */
public interface AngleSpec {
    double computeAngle(Coordinate coordinate);
}
