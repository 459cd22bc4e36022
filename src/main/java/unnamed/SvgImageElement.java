/*
 * Model of an SVG image element that holds position, size, the referenced href and a transform
 * matrix.
 */
package unnamed;

import android.graphics.Matrix;

public final class SvgImageElement extends SvgObject implements TransformableElement {

    public FontSize x;
    public FontSize y;
    public FontSize width;
    public FontSize height;
    public String href;
    public Matrix transform;

    @Override
    public void setTransform(Matrix matrix) {
        this.transform = matrix;
    }

    @Override
    public String getElementName() {
        return "image";
    }
}
