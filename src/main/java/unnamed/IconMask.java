/*
 * Computes the mask path once and keeps it in a static field for the whole process; later calls to
 * init do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;

/**
 * The device's adaptive icon mask (its shape, in a 100 x 100 box), read once before adaptive icons
 * are drawn.
 */
public final class IconMask {
    public static Path path;

    public static void init(Context context) {
        if (path == null) {
            // Two empty ColorDrawable layers are enough, since only the drawable's mask path is
            // read.
            path = new AdaptiveIconDrawable(new ColorDrawable(), new ColorDrawable()).getIconMask();
        }
    }
}
