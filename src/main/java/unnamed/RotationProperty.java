/*
 * Exposes a view's rotation in degrees as a float property. Every target must actually be a View,
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

public final class RotationProperty extends FloatViewProperty {
    @Override
    public final float getRotation2(PropertyTarget target) {
        return ((View) (Object) target).getRotation();
    }

    @Override
    public final void setRotation2(PropertyTarget target, float f) {
        ((View) (Object) target).setRotation(f);
    }
}
