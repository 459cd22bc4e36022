/*
 * setCornerRadius gives all four corners one size, in pixels, through
 * MaterialShapeDrawable.setCornerSize.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;

/** The rounded card behind a picker section: one fill colour, the same radius at each corner. */
public final class RoundedCardDrawable extends MaterialShapeDrawable {
    public void setCornerRadius(float radius) {
        setCornerSize(radius);
    }
}
