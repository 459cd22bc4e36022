/*
 * Applies an evaluated float to one view property chosen by axis: 0 is elevation, 1 rotationX, 2
 * scaleY, and any other value translationZ.
 */
package unnamed;

import android.view.View;

public final class ViewFloatAttribute extends ViewPropertyBase {
    // selects which view property this instance drives
    public final int axis;

    public ViewFloatAttribute(int axis) {
        super();
        this.axis = axis;
    }

    @Override    // unnamed.ViewPropertyBase
    public final void setProperty(View photo, float ap) {
        // The incoming value goes through the inherited evaluate before it is applied.
        float value = evaluate(ap);
        switch (this.axis) {
            case 0:
                 photo.setElevation(value);
                return;
            case 1:
                photo.setRotationX(value);
                return;
            case 2:
                 photo.setScaleY(value);
                return;
            default:
                photo.setTranslationZ(value);
        }
    }
}
