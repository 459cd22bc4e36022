/*
 * Sets a view's pointer icon from a pointer icon spec, using the spec's system type when it is a
 * SystemPointerIcon and system type 1000 otherwise.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class PointerIconHelper {
    public static final PointerIconHelper INSTANCE = new PointerIconHelper();

    public final void applyPointerIcon(View view, PointerIconSpec pointerIcon) {
        PointerIcon iconObject;
        if (pointerIcon instanceof SystemPointerIcon) {
            iconObject = PointerIcon.getSystemIcon(view.getContext(), ((SystemPointerIcon) pointerIcon).type);
        } else {
            iconObject = PointerIcon.getSystemIcon(view.getContext(), 1000);
        }
        // The icon is set only when it differs from the current one, so repeated calls with the
        // same spec leave the view untouched.
        if (!Intrinsics.areEqual(view.getPointerIcon(), iconObject)) {
            view.setPointerIcon(iconObject);
        }
    }
}
