/*
 * Abstract getter and setter pair for a corner radius. The ShapeTarget to act on is passed in as
 * an argument.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the corner radius property that CornerRadiusBehavior implements: it reads and writes a shape's radius.
 */
public abstract class RadiusProperty {
    public abstract float getRadius(ShapeTarget shapeTarget);

    public abstract void setRadius(ShapeTarget shapeTarget, float radius);
}
