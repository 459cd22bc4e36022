/*
 * A view property whose setter ignores both the view and the value.
 */
package unnamed;

import android.view.View;

public final class NoOpViewProperty extends ViewPropertyBase {
    @Override
    public final void setProperty(View photo, float ap) {
    }
}
