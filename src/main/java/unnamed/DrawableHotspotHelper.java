/*
 * Static wrapper that passes a hotspot position to View.drawableHotspotChanged.
 */
package unnamed;

import android.view.View;

public abstract class DrawableHotspotHelper {
    public static void setHotspot(View v, float centerX, float centerY) {
        v.drawableHotspotChanged(centerX, centerY);
    }
}
