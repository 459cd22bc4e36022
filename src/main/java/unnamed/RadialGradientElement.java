/*
 * Model of an SVG radialGradient element that holds its centre, radius and focal point, each as a
 * FontSize.
 */
package unnamed;

public final class RadialGradientElement extends GradientElement {

    public FontSize centerX;
    public FontSize centerY;
    public FontSize radius;
    public FontSize focalX;
    public FontSize focalY;

    @Override
    public String getElementName() {
        return "radialGradient";
    }
}
