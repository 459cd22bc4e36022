/*
 * Reads and writes one float property of a View chosen by mode: 0 is alpha, 1 is scaleY, and any
 * other value is rotationY.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAccessor extends PropertyAccessor {
    /**
     * The mode is fixed at construction. Unknown values fall through to rotationY, so mode 7
     * behaves like mode 2.
     */
    public final int mode;

    public ViewPropertyAccessor(int i) {
        this.mode = i;
    }

    @Override
    public final float getValue(PropertyTarget propertyTarget) {
        switch (this.mode) {
            case 0:
                // The target is cast to View, so a target that is not a View throws
                // ClassCastException here and in setValue.
                View alphaView = (View) (Object) propertyTarget;
                return alphaView.getAlpha();
            case 1:
                View view = (View) (Object) propertyTarget;
                return view.getScaleY();
            default:
                View view2 = (View) (Object) propertyTarget;
                return view2.getRotationY();
        }
    }

    @Override
    public final void setValue(PropertyTarget propertyTarget, float f) {
        switch (this.mode) {
            case 0:
                View alphaView = (View) (Object) propertyTarget;
                alphaView.setAlpha(f);
                return;
            case 1:
                View view = (View) (Object) propertyTarget;
                view.setScaleY(f);
                return;
            default:
                View view2 = (View) (Object) propertyTarget;
                view2.setRotationY(f);
                return;
        }
    }
}
