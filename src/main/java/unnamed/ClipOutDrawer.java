/*
 * Draws the inherited shape with the state's bounds rectangle cut out, or unclipped when that
 * rectangle is empty.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

public final class ClipOutDrawer extends DrawerBase {
    public ClipOutDrawer(ShapeModel holder) {
        super(holder);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        GlobalEventFlow globalEventFlow = state;
        if (globalEventFlow.bounds.isEmpty()) {
            super.drawShape(canvas);
        } else {
            // save and restore keep the clip limited to this draw; without restore, later drawing
            // on the canvas would stay clipped.
            canvas.save();
            // clipOutRect exists from API 26 on
            if (Build.VERSION.SDK_INT >= 26) {
                canvas.clipOutRect(globalEventFlow.bounds);
            } else {
                // Older APIs get the same exclusion through a DIFFERENCE clip.
                canvas.clipRect(globalEventFlow.bounds, Region.Op.DIFFERENCE);
            }
            super.drawShape(canvas);
            canvas.restore();
        }
    }
}
