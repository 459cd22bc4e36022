/*
 * Plain mutable holder of one float radius, with no checks on its value.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the corner whose radius a CornerRadiusBehavior reads and writes.
 */
public class RadiusHolder {
    public float radius;
}
