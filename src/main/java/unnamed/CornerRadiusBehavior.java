/*
 * Exposes a RadiusHolder's radius through the RadiusProperty get and set pair; the shape target
 * argument is ignored in both directions.
 */
package unnamed;

public final class CornerRadiusBehavior extends RadiusProperty {
    public final RadiusHolder corner;

    public CornerRadiusBehavior(RadiusHolder radiusHolder) {
        this.corner = radiusHolder;
    }

    @Override
    public final float getRadius(ShapeTarget shapeTarget) {
        return this.corner.radius;
    }

    @Override
    public final void setRadius(ShapeTarget shapeTarget, float f) {
        this.corner.radius = f;
    }
}
