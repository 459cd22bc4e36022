/*
 * Mutable holder of one angle, a double that callers read and write directly.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the coordinate whose angle an AngleSource turns.
 */
public class Coordinate {
    public double angle;
}
