package unnamed;

/**
 * A view element that also reports its scale factor.
 */
public interface ScalableView extends Element2 {
    float getScale();
}
